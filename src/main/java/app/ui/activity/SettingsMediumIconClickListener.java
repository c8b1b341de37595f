/*
 * Selects the medium icon size by passing 50 to SettingsActivity.selectIconSize;
 * SettingsIconSizeLoadCallback shows 50 as the middle button.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsMediumIconClickListener implements View.OnClickListener {
     public final SettingsActivity activity;

     public SettingsMediumIconClickListener(SettingsActivity activity){
         this.activity=activity;
     }
    @Override
    public void onClick(View v) {
        SettingsActivity.selectIconSize(activity,50);
    }
}
