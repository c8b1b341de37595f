/*
 * Switches the launcher back to the main page when its view is clicked, by handing the main
 * container to the activity's page switch.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ShowHomeClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public ShowHomeClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.switchToPage(activity, LauncherActivity.getMainContainer(activity));
    }
}
