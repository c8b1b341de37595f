/*
 * First screen. It passes five ad placement names to AdParamUtils.resetDailyCounts and calls
 * AdParamUtils.fetchAdParamsIfMissing. Below API 23 it loads the splash ad at once; from API 23 on
 * it first requests runtime permissions and hands the result to SplashPermissionCallback.
 * delayThenNext posts SplashNavigateRunnable to move on after the given delay.
 */
package com.cyrilio.rollicon.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.cyrilio.rollicon.base.BaseActivity;
import com.mera.rollicon.R;

import app.adparam.AdLoader;
import app.adparam.AdParamUtils;
import app.ui.activity.SplashHolder;
import app.ui.activity.SplashNavigateRunnable;
import app.ui.activity.SplashPermissionCallback;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public FrameLayout ad_container;

    public static void showSplashAd(SplashActivity activity) {
        activity.loadSplashAd();
    }

    public static void delayThenNext(SplashActivity activity, long delayMillis) {
        activity.delayThenNext(delayMillis);
    }

    public static void navigateTo(SplashActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //FindViewById
        ad_container = (FrameLayout) findViewById(R.id.ad_container);
        // The five names match the placements this screen, MainActivity and SettingsActivity load.
        AdParamUtils.resetDailyCounts(this, "splash", "bottom_banner", "setting_native", "tuia_float", "tuia_interstitial");
        AdParamUtils.fetchAdParamsIfMissing(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //마시멜로우 부터
            // All five permissions are requested in one call; this branch does not call
            // loadSplashAd itself.
            checkAndRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new SplashPermissionCallback(this));
        } else {
            loadSplashAd();
        }
    }

    public final void loadSplashAd() {
        AdLoader.loadSplashAd(this, ad_container, "splash", new SplashHolder(this));
    }

    public final void delayThenNext(long delayMillis) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new SplashNavigateRunnable(this), delayMillis);
    }
}
