/*
 * On each click, passes MainActivity and the LauncherActivity class to the static
 * navigateToLauncher; the listener keeps no other state and makes no decision of its own.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;
import com.cyrilio.rollicon.view.MainActivity;

/**
 * Click handler that opens LauncherActivity through MainActivity's navigateToLauncher helper.
 */
public class MainLauncherClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainLauncherClickListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        MainActivity.navigateToLauncher(activity,LauncherActivity.class);
    }
}
