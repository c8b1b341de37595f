/*
 * Handles the outcome of the storage permission request that WallpaperStorageClickListener starts.
 * onResult, which receives a list of permissions, only shows a short toast on MainActivity.
 * onEmpty calls LiveWallpaperService.setLiveWallpaper with the same activity.
 */
package app.ui.activity;

import android.widget.Toast;

import app.activity.ResultCallback;

import com.cyrilio.rollicon.wallpaper.LiveWallpaperService;

import java.util.List;

public class PermissionRequestCallback implements ResultCallback {
    public final WallpaperStorageClickListener storageClickListener;

    public PermissionRequestCallback(WallpaperStorageClickListener storageClickListener){
        this.storageClickListener=storageClickListener;
    }
    @Override
    public void onResult(List<String> strPermissions) {
        Toast.makeText(storageClickListener.activity, "\u7f3a\u5c11\u5fc5\u8981\u6743\u9650",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty() {
        LiveWallpaperService.setLiveWallpaper(storageClickListener.activity);
    }
}
