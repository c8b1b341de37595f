/*
 * Closes the calendar page by switching the launcher back to its main container, the same switch
 * the viewer's close button makes.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class CloseCalendarClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public CloseCalendarClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.switchToPage(activity, LauncherActivity.getMainContainer(activity));
    }
}
