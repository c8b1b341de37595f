package app.launcher.callbacks;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

/**
 * Opens WallpaperSelectActivity through launchActivity; posted with a delay by
 * WallpaperSelectClickListener.
 */
public class StartWallpaperSelectRunnable implements Runnable {
    public final WallpaperSelectClickListener owner;

    public StartWallpaperSelectRunnable(WallpaperSelectClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.launchActivity(WallpaperSelectActivity.class);
    }
}
