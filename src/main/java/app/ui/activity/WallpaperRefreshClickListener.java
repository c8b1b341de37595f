/*
 * Restarts the picker through WallpaperSelectActivity.launchPicker on click, the same call that
 * WallpaperClickListener makes for the other view.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperRefreshClickListener implements View.OnClickListener {
  public final WallpaperSelectActivity activity;

  public WallpaperRefreshClickListener(WallpaperSelectActivity activity){
      this.activity=activity;
  }
    @Override
    public void onClick(View v) {
        WallpaperSelectActivity.launchPicker(activity);

    }
}
