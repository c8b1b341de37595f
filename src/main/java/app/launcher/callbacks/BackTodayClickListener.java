package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class StartSensorClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public StartSensorClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects today's date in the month calendar.
        LauncherActivity.getMonthCalendar(activity).selectToday(true);
    }
}
