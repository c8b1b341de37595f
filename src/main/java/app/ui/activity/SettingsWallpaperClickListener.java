/*
 * Opens WallpaperSelectActivity from the settings screen through SettingsActivity.openActivity on
 * each click; the listeners of that screen then pick or clear the stored path.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;
import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class SettingsWallpaperClickListener implements View.OnClickListener {
     public final SettingsActivity activity;

     public SettingsWallpaperClickListener(SettingsActivity activity){
         this.activity=activity;
     }
    @Override
    public void onClick(View v) {
        SettingsActivity.openActivity(activity,WallpaperSelectActivity.class);
    }
}
