/*
 * Shows saved photo icons in a three-column grid whose list starts with a single PhotoAdd entry.
 * initData binds the views and builds the adapter over that list. It then subscribes to
 * PhotoRepository.loadAll on an io thread and delivers on the main thread to
 * PhotoListLoadCallback, which receives the same list object the adapter was given. onDestroy
 * disposes the subscription.
 */
package com.cyrilio.rollicon.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.rollicon.adapter.PhotoIconAdapter;
import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.bean.PhotoAdd;
import com.mera.rollicon.R;

import app.data.dao.PhotoRepository;
import app.ui.activity.PhotoCacheClearClickListener;
import app.ui.activity.PhotoIconsFinishClickListener;
import app.ui.activity.PhotoListLoadCallback;
import app.ui.activity.PhotoLoadErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"CheckResult", "SetTextI18n"})
public class PhotoIconsActivity extends BaseActivity {


    public TextView icon_count;

    public ImageView delete_icon;

    public RecyclerView photo_list;

    public ImageView backward;

    public static TextView getIconCount(PhotoIconsActivity activity) {
        return activity.icon_count;
    }

    public static PhotoIconAdapter getAdapter(PhotoIconsActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_icons;
    }

    public PhotoIconAdapter adapter;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initListeners() {
        backward.setOnClickListener(new PhotoIconsFinishClickListener(this));
        delete_icon.setOnClickListener(new PhotoCacheClearClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //Findviewbyid
        icon_count = (TextView) findViewById(R.id.icon_count);
        backward = (ImageView) findViewById(R.id.backward);
        delete_icon = (ImageView) findViewById(R.id.delete_icon);
        photo_list = (RecyclerView) findViewById(R.id.photo_list);
        // PhotoAdd is added before the adapter is built, so it sits at position 0 even if the load
        // returns nothing.
        List list = new ArrayList<>();
        list.add(new PhotoAdd());
        adapter = new PhotoIconAdapter(list);
        photo_list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        photo_list.setAdapter(adapter);
        // The adapter and PhotoListLoadCallback share this one list instance, so any change the
        // callback makes to it changes the adapter's data.
        disposable = PhotoRepository.loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoListLoadCallback(this, list), new PhotoLoadErrorHandler(this));
    }

    public Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initData having assigned disposable before the activity is destroyed.
        disposable.dispose();
    }
}
