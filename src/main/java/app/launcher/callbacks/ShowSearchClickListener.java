/*
 * Switches the launcher to the search page when its view is clicked, by handing the search
 * container to the activity's page switch.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ShowSearchClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public ShowSearchClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.switchToPage(activity, LauncherActivity.getSearchContainer(activity));
    }
}
