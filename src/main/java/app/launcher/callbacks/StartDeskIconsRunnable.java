package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.DeskIconsActivity;

/**
 * Opens DeskIconsActivity through launchActivityFromMain; posted with a delay by
 * DeskIconsClickListener.
 */
public class StartDeskIconsRunnable implements Runnable {
    public final DeskIconsClickListener owner;

    public StartDeskIconsRunnable(DeskIconsClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        LauncherActivity.launchActivityFromMain(this.owner.activity, DeskIconsActivity.class);
    }
}
