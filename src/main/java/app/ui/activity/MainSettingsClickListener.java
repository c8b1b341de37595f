/*
 * On each click, passes MainActivity and the SettingsActivity class to the static
 * navigateToSettings; the listener keeps no other state and makes no decision of its own.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.MainActivity;
import com.cyrilio.rollicon.view.SettingsActivity;

/**
 * Click handler that opens SettingsActivity through MainActivity's navigateToSettings helper.
 */
public class MainSettingsClickListener implements View.OnClickListener {
      public final MainActivity activity;

      public MainSettingsClickListener(MainActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        MainActivity.navigateToSettings(activity,SettingsActivity.class);
    }
}
