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
        // Only sets the month calendar running; no sensor is registered here.
        LauncherActivity.getMonthCalendar(activity).setRunning(true);
    }
}
