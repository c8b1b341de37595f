/*
 * Opens SettingsActivity and then finishes the launcher activity, unlike the other start
 * runnables, which leave it open.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.view.SettingsActivity;

public class StartSettingsRunnable implements Runnable {
    public final SettingsClickListener owner;

    public StartSettingsRunnable(SettingsClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.launchActivity(SettingsActivity.class);
        this.owner.activity.finish();
    }
}
