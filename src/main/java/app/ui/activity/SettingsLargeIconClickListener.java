/*
 * Selects the large icon size by passing 65 to SettingsActivity.selectIconSize;
 * SettingsIconSizeLoadCallback shows 65 as the right button.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsLargeIconClickListener implements View.OnClickListener {
  public final SettingsActivity activity;

  public SettingsLargeIconClickListener(SettingsActivity activity){
      this.activity=activity;
  }
    @Override
    public void onClick(View v) {
        SettingsActivity.selectIconSize(activity,65);
    }
}
