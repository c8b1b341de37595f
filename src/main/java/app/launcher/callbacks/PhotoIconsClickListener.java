/*
 * Click handler that returns to the main page and posts StartPhotoIconsRunnable on the clicked
 * view, so PhotoIconsActivity opens 500 ms later.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class PhotoIconsClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public PhotoIconsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new StartPhotoIconsRunnable(this), 500);
    }
}
