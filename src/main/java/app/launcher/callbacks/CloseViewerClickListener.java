/*
 * Click handler that switches the launcher back to its main container at once, without starting
 * another activity.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class CloseViewerClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public CloseViewerClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LauncherActivity.switchToPage(this.activity, LauncherActivity.getMainContainer(this.activity));
    }
}
