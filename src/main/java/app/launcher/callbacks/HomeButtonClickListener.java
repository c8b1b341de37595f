/*
 * Click handler that returns to the main page and posts FinishActivityRunnable on the clicked
 * view, so the launcher activity finishes 500 ms later.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class HomeButtonClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public HomeButtonClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
        view.postDelayed(new FinishActivityRunnable(this), 500);
    }
}
