/*
 * Selects the small icon size by passing 35 to SettingsActivity.selectIconSize;
 * SettingsIconSizeLoadCallback shows 35 as the left button.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsSmallIconClickListener implements View.OnClickListener {
   public final SettingsActivity activity;

   public SettingsSmallIconClickListener(SettingsActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        SettingsActivity.selectIconSize(activity,35);
    }
}
