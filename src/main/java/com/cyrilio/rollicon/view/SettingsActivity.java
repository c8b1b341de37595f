/*
 * Settings screen for icon size, wallpaper, sharing and privacy, plus a native ad. initData binds
 * the views, loads the saved settings on an io thread, hands them to SettingsIconSizeLoadCallback
 * on the main thread, and then loads the ad. applyIconSize saves a size, runs
 * SettingsIconSizeRunnable on an io thread and restyles the three size buttons. openBrowser and
 * openMarket launch ACTION_VIEW intents. The static methods let helper classes that hold the
 * activity reach these views and instance methods.
 */
package com.cyrilio.rollicon.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.rollicon.base.BaseActivity;
import com.mera.rollicon.R;

import app.adparam.AdLoader;
import app.data.dao.SettingRepository;
import app.prefs.AppSettings;
import app.ui.activity.SettingsNativeAdCallback;
import app.ui.activity.SettingsFinishClickListener;
import app.ui.activity.SettingsIconSizeLoadCallback;
import app.ui.activity.SettingsIconSizeRunnable;
import app.ui.activity.SettingsLargeIconClickListener;
import app.ui.activity.SettingsLoadErrorHandler;
import app.ui.activity.SettingsMediumIconClickListener;
import app.ui.activity.SettingsPrivacyClickListener;
import app.ui.activity.SettingsShareClickListener;
import app.ui.activity.SettingsSmallIconClickListener;
import app.ui.activity.SettingsWallpaperClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class SettingsActivity extends BaseActivity {

    public TextView little_icon, middle_icon, large_icon, like, privacy;

    public FrameLayout background_container, native_container;

    public ImageView background_thumb, backward;

    public static TextView getLittleIconView(SettingsActivity activity) {
        return activity.little_icon;
    }

    public static TextView getMiddleIconView(SettingsActivity activity) {
        return activity.middle_icon;
    }

    public static TextView getLargeIconView(SettingsActivity activity) {
        return activity.large_icon;
    }

    public static ImageView getBackgroundThumb(SettingsActivity activity) {
        return activity.background_thumb;
    }

    /**
     * Static wrapper; applyIconSize marks a button only for the sizes 35, 50 and 65.
     */
    public static void selectIconSize(SettingsActivity activity, int iconSize) {
        activity.applyIconSize(iconSize);
    }

    public static void openBrowserPage(SettingsActivity activity, Context context, String uri) {
        activity.openBrowser(context, uri);
    }

    public static void openMarketPage(SettingsActivity activity, Context context, String name) {
        activity.openMarket(context, name);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initListeners() {
        little_icon.setOnClickListener(new SettingsSmallIconClickListener(this));
        middle_icon.setOnClickListener(new SettingsMediumIconClickListener(this));
        large_icon.setOnClickListener(new SettingsLargeIconClickListener(this));
        background_container.setOnClickListener(new SettingsWallpaperClickListener(this));
        backward.setOnClickListener(new SettingsFinishClickListener(this));
        like.setOnClickListener(new SettingsShareClickListener(this));
        privacy.setOnClickListener(new SettingsPrivacyClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //FindViewByid
        little_icon = (TextView) findViewById(R.id.little_icon);
        middle_icon = (TextView) findViewById(R.id.middle_icon);
        large_icon = (TextView) findViewById(R.id.large_icon);
        backward = (ImageView) findViewById(R.id.backward);
        like = (TextView) findViewById(R.id.like);
        privacy = (TextView) findViewById(R.id.privacy);
        background_thumb = (ImageView) findViewById(R.id.background_thumb);
        background_container = (FrameLayout) findViewById(R.id.background_container);
        native_container = (FrameLayout) findViewById(R.id.native_container);
        // Stored so onDestroy can dispose it if the load is still running when the screen closes.
        settingsDisposable = SettingRepository.loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingsIconSizeLoadCallback(this), new SettingsLoadErrorHandler(this));
        AdLoader.loadNativeAd(this, native_container, "setting_native", new SettingsNativeAdCallback(this));
    }

    public Disposable settingsDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initData; clearing the field drops the
        // reference.
        if (settingsDisposable != null) {
            settingsDisposable.dispose();
            settingsDisposable = null;
        }
    }

    public final void applyIconSize(int iconSize) {
        // Saved to preferences on the calling thread before SettingsIconSizeRunnable is scheduled
        // on Schedulers.io().
        AppSettings.setIconSize(this, iconSize);
        // The returned Disposable is not kept, so leaving the screen does not cancel this work.
        io.reactivex.Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(new SettingsIconSizeRunnable(this, iconSize));
        // Only 35, 50 and 65 select a button. For example, 50 selects middle_icon and unselects
        // the other two, while any other value leaves all three unselected.
        little_icon.setBackgroundResource(iconSize == 35 ? R.drawable.left_circle_select : R.drawable.left_circle_unselect);
        middle_icon.setBackgroundResource(iconSize == 50 ? R.drawable.middle_select : R.drawable.middle_unselect);
        large_icon.setBackgroundResource(iconSize == 65 ? R.drawable.right_circle_select : R.drawable.right_circle_unselect);
    }

    public final void openBrowser(Context context, String uri) {
        // The intent carries only an action and data, so the system picks a handler by the uri
        // scheme; for example, an https address opens a browser.
        final Uri browserUri = Uri.parse(uri);
        final Intent launchBrowser = new Intent();
        launchBrowser.setAction(Intent.ACTION_VIEW);
        launchBrowser.setData(browserUri);
        context.startActivity(launchBrowser);
    }

    public final void openMarket(Context context, String name) {
        final Uri marketUri = Uri.parse("market://details?id=" + name);
        final Intent launchBrowser = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            context.startActivity(launchBrowser);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Same forwarding as the other static wrappers, here for opening another screen.
     */
    public static void openActivity(SettingsActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }
}
