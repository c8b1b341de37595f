/*
 * Shows either the stored wallpaper picture or the select-background view, based on the first
 * SettingEntity of a query. The two views are always toggled as a pair so that one is visible and
 * the other is GONE, and WallpaperLoadListener swaps them back if Glide fails to load the path.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.view.WallpaperSelectActivity;

import java.util.List;

public class WallpaperLoadCallback implements io.reactivex.functions.Consumer<List<SettingEntity>> {
      public final WallpaperSelectActivity activity;

      public WallpaperLoadCallback(WallpaperSelectActivity activity){
          this.activity=activity;
      }
    @Override
    public void accept(List<SettingEntity> settingEntityList) {
        // Null or empty results return early and leave both views in whatever state they were in.
        if (settingEntityList==null||settingEntityList.isEmpty()){
            return;
        }
        SettingEntity entity=settingEntityList.get(0);
        // An empty or null path shows the select-background view and hides the picture, without
        // any Glide load.
        if (TextUtils.isEmpty(entity.getBackgroundPath())){
            WallpaperSelectActivity.getWallpaperPic(activity).setVisibility(View.GONE);
            WallpaperSelectActivity.getSelectBackground(activity).setVisibility(View.VISIBLE);
        }
        else {
            WallpaperSelectActivity.getWallpaperPic(activity).setVisibility(View.VISIBLE);
            WallpaperSelectActivity.getSelectBackground(activity).setVisibility(View.GONE);
            com.bumptech.glide.DrawableRequestBuilder<String> requestBuilder = com.bumptech.glide.Glide.with(activity).load(entity.getBackgroundPath());
            // The listener is attached before into() starts the request, so a load failure can
            // still swap the views.
            requestBuilder.listener(new WallpaperLoadListener(this));
            requestBuilder.centerCrop();
            requestBuilder.into(WallpaperSelectActivity.getWallpaperPic(activity));
        }

    }
}
