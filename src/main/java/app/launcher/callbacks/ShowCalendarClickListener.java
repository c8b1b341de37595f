/*
 * Switches the launcher to the calendar page when its view is clicked, by handing the calendar
 * container to the activity's page switch.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ShowCalendarClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public ShowCalendarClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.switchToPage(activity, LauncherActivity.getCalendarContainer(activity));
    }
}
