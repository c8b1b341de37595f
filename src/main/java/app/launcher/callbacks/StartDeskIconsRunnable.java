package app.launcher.callbacks;

import com.cyrilio.rollicon.view.DeskIconsActivity;

/**
 * Opens DeskIconsActivity through launchActivity; posted with a delay by
 * DeskIconsClickListener.
 */
public class StartDeskIconsRunnable implements Runnable {
    public final DeskIconsClickListener owner;

    public StartDeskIconsRunnable(DeskIconsClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.launchActivity(DeskIconsActivity.class);
    }
}
