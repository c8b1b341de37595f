/*
 * Screen for viewing and choosing a wallpaper image. initData binds the views and loads the saved
 * settings on an io thread, handing them to WallpaperLoadCallback on the main thread. The
 * subscription is disposed in onDestroy. openPicker opens a single-choice image gallery whose
 * result goes to WallpaperSelectConsumer. Static accessors give helper classes that hold the
 * activity access to the image view, the container and the picker.
 */
package com.cyrilio.rollicon.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

import com.cyrilio.rollicon.base.BaseActivity;
import com.mera.rollicon.R;

import app.data.dao.SettingRepository;
import app.ui.activity.WallpaperCacheClearClickListener;
import app.ui.activity.WallpaperClickListener;
import app.ui.activity.WallpaperFinishClickListener;
import app.ui.activity.WallpaperLoadCallback;
import app.ui.activity.WallpaperLoadErrorHandler;
import app.ui.activity.WallpaperRefreshClickListener;
import app.ui.activity.WallpaperSelectConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class WallpaperSelectActivity extends BaseActivity {

    public ImageView wallpaper_pic, backward, delete_background;

    public FrameLayout select_background;

    public static ImageView getWallpaperPic(WallpaperSelectActivity activity) {
        return activity.wallpaper_pic;
    }

    public static FrameLayout getSelectBackground(WallpaperSelectActivity activity) {
        return activity.select_background;
    }

    public static void launchPicker(WallpaperSelectActivity activity) {
        activity.openPicker();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initListeners() {
        backward.setOnClickListener(new WallpaperFinishClickListener(this));
        wallpaper_pic.setOnClickListener(new WallpaperClickListener(this));
        select_background.setOnClickListener(new WallpaperRefreshClickListener(this));
        delete_background.setOnClickListener(new WallpaperCacheClearClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper_select;
    }

    /**
     * The settings load started in initData; null before initData and after onDestroy.
     */
    public Disposable subscription;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initData; clearing the field drops the
        // reference.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //FindViewById
        select_background = (FrameLayout) findViewById(R.id.select_background);
        wallpaper_pic = (ImageView) findViewById(R.id.wallpaper_pic);
        backward = (ImageView) findViewById(R.id.backward);
        delete_background = (ImageView) findViewById(R.id.delete_background);
        subscription = SettingRepository.loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WallpaperLoadCallback(this), new WallpaperLoadErrorHandler(this));
    }

    // Opens the image picker with Glide as image loader
    public final void openPicker() {
        RxGalleryFinal picker = RxGalleryFinal.with(this);
        // image() limits the gallery to pictures and radio() to a single selection. The consumer
        // is attached before openGallery is called.
        picker.image();
        picker.radio();
        picker.imageLoader(ImageLoaderType.GLIDE);
        picker.subscribe(new WallpaperSelectConsumer(this));
        picker.openGallery();
    }

}
