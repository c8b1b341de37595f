package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.PhotoIconsActivity;

/**
 * Opens PhotoIconsActivity through launchActivityFromHome; posted with a delay by
 * PhotoIconsClickListener.
 */
public class StartPhotoIconsRunnable implements Runnable {
    public final PhotoIconsClickListener owner;

    public StartPhotoIconsRunnable(PhotoIconsClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        LauncherActivity.launchActivityFromHome(this.owner.activity, PhotoIconsActivity.class);
    }
}
