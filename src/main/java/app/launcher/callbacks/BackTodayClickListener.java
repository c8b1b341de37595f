/*
 * Jumps the launcher's month calendar back to today when the back-to-today button is tapped; the
 * page shown does not change.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class BackTodayClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public BackTodayClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects today's date in the month calendar.
        LauncherActivity.getMonthCalendar(activity).selectToday(true);
    }
}
