/*
 * Home screen. It starts CheckService, loads a float ad and a banner, and wires six buttons to
 * helper listeners. Ad objects are held in lionFloat and lionScreen so onDestroy can destroy and
 * clear them. onPause and onResume use destroyAgain to load a fresh interstitial each time the
 * screen returns to the foreground. The static navigate methods forward to launchActivity with the
 * class the caller passes.
 */
package com.cyrilio.rollicon.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.check.ox.sdk.LionTbScreen;
import com.check.ox.sdk.LionWallView;
import com.cyrilio.rollicon.base.BaseActivity;
import com.cyrilio.rollicon.service.CheckService;
import com.mera.rollicon.R;

import app.adparam.AdLoader;
import app.adparam.TuiaAdLoader;
import app.ui.activity.MainBannerAdCallback;
import app.ui.activity.MainFloatAdCallback;
import app.ui.activity.MainInterstitialAdCallback;
import app.ui.activity.MainDeskIconsClickListener;
import app.ui.activity.MainEmojiClickListener;
import app.ui.activity.MainLauncherClickListener;
import app.ui.activity.MainPhotoIconsClickListener;
import app.ui.activity.MainSettingsClickListener;
import app.ui.activity.WallpaperStorageClickListener;

public class MainActivity extends BaseActivity {

    public FrameLayout banner_container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public LionWallView lionFloat;
    /**
     * Reassigned in onResume, so it holds only the latest interstitial.
     */
    public LionTbScreen lionScreen;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lionFloat != null) {
            lionFloat.destroy();
            lionFloat = null;
        }
        if (lionScreen != null) {
            lionScreen.destroy();
            lionScreen = null;
        }
    }

    /**
     * Set in onPause and cleared in onResume. It is false on the first onResume, and initData
     * loads no interstitial, so none appears until the screen has been paused once.
     */
    public boolean destroyAgain = false;

    @Override
    public void onPause() {
        super.onPause();
        destroyAgain = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (destroyAgain) {
            destroyAgain = false;
            // The previous interstitial is destroyed before the new one loads, so at most one is
            // held.
            if (lionScreen != null) {
                lionScreen.destroy();
                lionScreen = null;
            }
            lionScreen = TuiaAdLoader.loadScreen(this, "tuia_interstitial", new MainInterstitialAdCallback(this));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //FindViewById
        lionFloat = (LionWallView) findViewById(R.id.lion_float);
        banner_container = (FrameLayout) findViewById(R.id.banner_container);
        //ჩეიქსერვისის გაშვება
        startService(new Intent(this, CheckService.class));
        TuiaAdLoader.loadWall(this, "tuia_float", lionFloat, new MainFloatAdCallback(this));
        //ბანერი
        AdLoader.loadBannerAd(this, banner_container, "bottom_banner", new MainBannerAdCallback(this));
        findViewById(R.id.launcher).setOnClickListener(new MainLauncherClickListener(this));
        findViewById(R.id.wallpaper).setOnClickListener(new WallpaperStorageClickListener(this));
        findViewById(R.id.icons).setOnClickListener(new MainDeskIconsClickListener(this));
        findViewById(R.id.photo).setOnClickListener(new MainPhotoIconsClickListener(this));
        findViewById(R.id.emo_ji).setOnClickListener(new MainEmojiClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new MainSettingsClickListener(this));
    }

    /**
     * All five navigate methods behave the same way; only the caller decides which screen class is
     * opened.
     */
    public static void navigateToLauncher(MainActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }

    public static void navigateToDeskIcons(MainActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }

    public static void navigateToPhotoIcons(MainActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }

    public static void navigateToEmoji(MainActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }

    public static void navigateToSettings(MainActivity activity, Class<?> activityClass) {
        activity.launchActivity(activityClass);
    }
}
