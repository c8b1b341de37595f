/*
 * Updates the settings screen from the first SettingEntity of a query. It marks which of the three
 * icon size buttons is selected and shows or hides the background thumbnail. A null or empty list
 * leaves every view as it was.
 */
package app.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.view.SettingsActivity;
import com.mera.rollicon.R;

import java.util.List;

public class SettingsIconSizeLoadCallback implements io.reactivex.functions.Consumer<List<SettingEntity>> {
  public final SettingsActivity activity;

  public SettingsIconSizeLoadCallback(SettingsActivity activity){
      this.activity=activity;
  }
    @Override
    public void accept(List<SettingEntity> entityList) {
        if (entityList != null && !entityList.isEmpty()) {
            SettingEntity settingEntity = entityList.get(0);
            // Each button compares the stored size with its own value, which is the value its
            // click listener passes (small 35, medium 50, large 65). A stored 50 therefore selects
            // only the middle button, and any other value leaves all three unselected.
            SettingsActivity.getLittleIconView(activity).setBackgroundResource(settingEntity.getIconSize() == 35 ? R.drawable.left_circle_select : R.drawable.left_circle_unselect);
            SettingsActivity.getMiddleIconView(activity).setBackgroundResource(settingEntity.getIconSize() == 50 ? R.drawable.middle_select : R.drawable.middle_unselect);
            SettingsActivity.getLargeIconView(activity).setBackgroundResource(settingEntity.getIconSize() == 65 ? R.drawable.right_circle_select : R.drawable.right_circle_unselect);
            // A non-empty path is loaded through Glide, center-cropped into the thumbnail, and the
            // thumbnail is made visible; an empty or null path hides it with GONE.
            if (!TextUtils.isEmpty(settingEntity.getBackgroundPath())) {
                com.bumptech.glide.DrawableRequestBuilder<String> requestBuilder =com.bumptech.glide.Glide.with(activity)
                        .load(settingEntity.getBackgroundPath());
                requestBuilder.centerCrop();
                requestBuilder.into(SettingsActivity.getBackgroundThumb(activity));
                SettingsActivity.getBackgroundThumb(activity).setVisibility(View.VISIBLE);
            } else {
                SettingsActivity.getBackgroundThumb(activity).setVisibility(View.GONE);
            }

        }
    }
}
