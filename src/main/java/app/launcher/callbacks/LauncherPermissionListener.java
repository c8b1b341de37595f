/*
 * Permission result callback for the launcher: onResult logs the list as denied and sets the bg2
 * image as the wallpaper view's background, while onEmpty reloads the app list.
 */
package app.launcher.callbacks;

import android.util.Log;

import app.activity.ResultCallback;
import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.mera.rollicon.R;

import java.util.List;

public class LauncherPermissionListener implements ResultCallback {
    public final LauncherActivity activity;

    public LauncherPermissionListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onResult(List<String> list) {
        Log.i("LauncherActivity", "onDenied: denied");
        // setBackgroundResource sets the view's background, not the image it displays as the other
        // wallpaper code does.
        LauncherActivity.getWallpaperView(this.activity).setBackgroundResource(R.drawable.bg2);
    }

    public void onEmpty() {
        LauncherActivity.reloadAppList(this.activity);
    }
}
