/*
 * Sets the launcher's wallpaper view from the first SettingEntity in each emitted list. An empty
 * background path shows the system wallpaper drawable, falling back to the bundled bg2 image when
 * none is returned; a non-empty path is loaded through Glide with centre cropping.
 */
package app.launcher.callbacks;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.mera.rollicon.R;

import java.util.List;

public class BackgroundSettingConsumer implements io.reactivex.functions.Consumer<List<SettingEntity>> {
    public final LauncherActivity activity;

    public BackgroundSettingConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(List<SettingEntity> list) {
        // A null or empty list leaves the wallpaper view untouched, and entries after the first
        // are never read.
        if (list != null && !list.isEmpty()) {
            SettingEntity settingEntity = list.get(0);
            // TextUtils.isEmpty treats null and an empty string alike, so both choose the system
            // wallpaper.
            if (TextUtils.isEmpty(settingEntity.getBackgroundPath())) {
                WallpaperManager wallpaperManager = (WallpaperManager) this.activity.getSystemService(Context.WALLPAPER_SERVICE);
                // If the service lookup returns null, neither the system drawable nor the fallback
                // image is set.
                if (wallpaperManager != null) {
                    Drawable drawable = wallpaperManager.getDrawable();
                    if (drawable != null) {
                        LauncherActivity.getWallpaperView(this.activity).setImageDrawable(drawable);
                    } else {
                        LauncherActivity.getWallpaperView(this.activity).setImageResource(R.drawable.bg2);
                    }
                }
            } else {
                // A custom path is handed to the Glide request that targets the wallpaper view.
                com.bumptech.glide.Glide.with(this.activity).load(settingEntity.getBackgroundPath()).centerCrop().into(LauncherActivity.getWallpaperView(this.activity));
            }
        }
    }
}
