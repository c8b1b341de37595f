/*
 * On API 23 and above, asks MainActivity to check and request read and write external storage
 * before the live wallpaper is set, with PermissionRequestCallback handling the outcome. Older
 * versions set the live wallpaper directly.
 */
package app.ui.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.cyrilio.rollicon.view.MainActivity;
import com.cyrilio.rollicon.wallpaper.LiveWallpaperService;

public class WallpaperStorageClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public WallpaperStorageClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//大于等于6.0
      activity.checkAndRequestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequestCallback(this));
    } else {
      LiveWallpaperService.setLiveWallpaper(activity);
    }
  }
}
