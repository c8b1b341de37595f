package app.launcher.callbacks;

import com.cyrilio.rollicon.view.PhotoIconsActivity;

/**
 * Opens PhotoIconsActivity through launchActivity; posted with a delay by
 * PhotoIconsClickListener.
 */
public class StartPhotoIconsRunnable implements Runnable {
    public final PhotoIconsClickListener owner;

    public StartPhotoIconsRunnable(PhotoIconsClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.activity.launchActivity(PhotoIconsActivity.class);
    }
}
