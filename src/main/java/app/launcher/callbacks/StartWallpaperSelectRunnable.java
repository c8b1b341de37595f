package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.WallpaperSelectActivity;

/**
 * Opens WallpaperSelectActivity through launchActivityFromApps; posted with a delay by
 * WallpaperSelectClickListener.
 */
public class StartWallpaperSelectRunnable implements Runnable {
    public final WallpaperSelectClickListener owner;

    public StartWallpaperSelectRunnable(WallpaperSelectClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        LauncherActivity.launchActivityFromApps(this.owner.activity, WallpaperSelectActivity.class);
    }
}
