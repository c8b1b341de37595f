package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ToggleMenuOnlyClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public ToggleMenuOnlyClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Only switches back to the main page; unlike the other menu listeners it posts nothing
     * afterwards.
     */
    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
    }
}
