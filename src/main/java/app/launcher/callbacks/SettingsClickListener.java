/*
 * Click handler that returns to the main page; 500 ms later StartSettingsRunnable opens
 * SettingsActivity and finishes the launcher.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class SettingsClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public SettingsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new StartSettingsRunnable(this), 500);
    }
}
