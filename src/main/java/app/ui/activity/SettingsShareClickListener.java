/*
 * On click, calls SettingsActivity.openMarketPage with the activity as both of its first two
 * arguments and this app's own package name from getPackageName().
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsShareClickListener implements View.OnClickListener {
      public final SettingsActivity activity;

      public SettingsShareClickListener(SettingsActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        SettingsActivity.openMarketPage(activity,activity,activity.getPackageName());
    }
}
