/*
 * Robolectric tests for the splash screen's timed hand-off to the main screen and for the main
 * screen's buttons, storage permission handling and ad objects across its lifecycle. nextAfter
 * moves the main looper's clock forward and then takes the next activity the application started,
 * so a test can show that nothing starts before a delay and something does after it. Permissions
 * are either granted on the application up front or refused by calling onRequestPermissionsResult
 * directly with denied results.
 */
package com.cyrilio.rollicon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.service.CheckService;
import com.cyrilio.rollicon.wallpaper.LiveWallpaperService;
import com.mera.rollicon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.adparam.AdParamUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The five permissions the splash is expected to request; granting all of them up front avoids
     * the request, and the same array is passed back refused in the second test.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Each call moves the clock on from where the last one stopped, so nextAfter(1) then
     * nextAfter(2) covers 3 seconds in all.
     */
    private Intent nextAfter(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashWithPermissionsAsksForTheAdThenMovesOnToMain() {
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        String key = AdParamUtils.buildPreferenceKey("splash");
        // Seeds a count of 4 so the assertion below can tell a reset from a count that was left
        // alone.
        AdParamUtils.setTagCount(app, key, 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // a new day resets the ad counts
        assertEquals(0, AdParamUtils.getTagCount(app, key));
        // Nothing has started after 1 second; by 3 seconds in total the main screen has started
        // and the splash is finishing.
        assertNull(nextAfter(1));
        Intent next = nextAfter(2);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithPermissionsRefusedMovesOnAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no permission granted, the splash must ask for them when it is set up.
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(app).getNextStartedActivity(); // the system's permission request
        int[] denied = new int[SPLASH_PERMISSIONS.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Request code 1 with every result denied acts as the user refusing; the timing then
        // matches the granted case, with nothing after 1 second and the main screen 2 seconds
        // later.
        splash.onRequestPermissionsResult(1, SPLASH_PERMISSIONS, denied);
        assertNull(nextAfter(1));
        assertEquals(MainActivity.class.getName(), nextAfter(2).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainStartsTheCheckServiceAndItsButtonsOpenTheScreens() {
        // setup runs create, start and resume, during which the check service must be started.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(CheckService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // buttons[i] must open screens[i], so the two arrays have to stay in the same order.
        int[] buttons = {R.id.launcher, R.id.icons, R.id.photo, R.id.emo_ji, R.id.settings};
        Class<?>[] screens = {LauncherActivity.class, DeskIconsActivity.class, PhotoIconsActivity.class,
                EmojiActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the live wallpaper: storage refused shows the toast, granted opens the chooser on our service
        main.findViewById(R.id.wallpaper).performClick();
        shadowOf(main).getNextStartedActivity(); // the system's permission request
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions denied under request code 1 must show a toast and start
        // nothing.
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Once the permissions are granted on the app, the next click must open the chooser with
        // no new request.
        shadowOf(app).grantPermissions(storage);
        main.findViewById(R.id.wallpaper).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(LiveWallpaperService.class.getName(), ((android.content.ComponentName) chooser
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());

        // the interstitial is asked again on each return; the ads go with the screen
        assertNull(main.lionScreen);
        // Pausing, resuming and then running posted tasks must create lionScreen, which was still
        // null after the first resume.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.lionScreen);
        // Destroying the screen must set both ad fields back to null.
        controller.destroy();
        assertNull(main.lionFloat);
        assertNull(main.lionScreen);
    }
}
