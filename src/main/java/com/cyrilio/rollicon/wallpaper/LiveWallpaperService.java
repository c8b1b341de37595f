package com.cyrilio.rollicon.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import app.livewallpaper.PhysicsWallpaper;

/**
 * The live wallpaper: libGDX's Android backend runs PhysicsWallpaper on the wallpaper's surface.
 */
public class LiveWallpaperService extends AndroidLiveWallpaperService {

    /**
     * Opens the system's live-wallpaper chooser on this service.
     */
    public static void setLiveWallpaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallpaperService.class));
        activity.startActivity(intent);
    }

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Flings reach WallpaperGestureListener only with touch events on.
        config.getTouchEventsForLiveWallpaper = true;
        initialize(new PhysicsWallpaper(this), config);
    }
}
