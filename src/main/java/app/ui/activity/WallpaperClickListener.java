/*
 * Starts the picker through WallpaperSelectActivity.launchPicker on click;
 * WallpaperRefreshClickListener makes the same call from another view.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperClickListener implements View.OnClickListener {
   public final WallpaperSelectActivity activity;

   public WallpaperClickListener(WallpaperSelectActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        WallpaperSelectActivity.launchPicker(activity);
    }
}
