package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.SettingsActivity;

public class StartSettingsRunnable implements Runnable {
    public final SettingsClickListener owner;

    public StartSettingsRunnable(SettingsClickListener owner) {
        this.owner = owner;
    }

    /**
     * Starts SettingsActivity, then finishes the launcher so Back does not return to it.
     */
    public void run() {
        LauncherActivity.launchActivityFromSearch(this.owner.activity, SettingsActivity.class);
        this.owner.activity.finish();
    }
}
