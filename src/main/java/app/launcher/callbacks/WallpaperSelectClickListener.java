/*
 * Click handler that returns to the main page and posts StartWallpaperSelectRunnable on the
 * clicked view, so WallpaperSelectActivity opens 500 ms later.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class WallpaperSelectClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public WallpaperSelectClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new StartWallpaperSelectRunnable(this), 500);
    }
}
