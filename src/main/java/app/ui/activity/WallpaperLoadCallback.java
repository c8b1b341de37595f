package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.view.WallpaperSelectActivity;

import java.util.List;

public class WallpaperLoadCallback implements f.a.d.d_2<List<SettingEntity>> {
      public final WallpaperSelectActivity activity;

      public WallpaperLoadCallback(WallpaperSelectActivity activity){
          this.activity=activity;
      }
    @Override
    public void accept(List<SettingEntity> settingEntityList) {
        // Null or empty results leave both views as they are. Only the first SettingEntity is
        // used.
        if (settingEntityList==null||settingEntityList.isEmpty()){
            return;
        }
        SettingEntity entity=settingEntityList.get(0);
        // Without a stored background path, the selector is shown in place of the picture.
        if (TextUtils.isEmpty(entity.getBackgroundPath())){
            WallpaperSelectActivity.getWallpaperPic(activity).setVisibility(View.GONE);
            WallpaperSelectActivity.getSelectBackground(activity).setVisibility(View.VISIBLE);
        }
        else {
            WallpaperSelectActivity.getWallpaperPic(activity).setVisibility(View.VISIBLE);
            WallpaperSelectActivity.getSelectBackground(activity).setVisibility(View.GONE);
            d.b.a.f_2 requestBuilder = d.b.a.k.a(activity).a(entity.getBackgroundPath());
            // WallpaperLoadListener switches back to the selector if this load reports an
            // exception.
            requestBuilder.a_9(new WallpaperLoadListener(this));
            requestBuilder.d();
            requestBuilder.a(WallpaperSelectActivity.getWallpaperPic(activity));
        }

    }
}
