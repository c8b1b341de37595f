package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ShowAppsClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public ShowAppsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.switchToPage(activity, LauncherActivity.getMainContainer(activity));
    }
}
