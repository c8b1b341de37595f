/*
 * Click handler that returns to the main page and posts StartDeskIconsRunnable on the clicked
 * view, so DeskIconsActivity opens 500 ms later.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class DeskIconsClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public DeskIconsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new StartDeskIconsRunnable(this), 500);
    }
}
