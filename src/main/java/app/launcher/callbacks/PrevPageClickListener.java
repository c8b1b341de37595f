/*
 * Moves the month calendar one page back, with animation, when clicked. The target is the current
 * page index minus one.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class PrevPageClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public PrevPageClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherActivity.getMonthCalendar(activity).setCurrentItem(LauncherActivity.getMonthCalendar(activity).getCurrentItem() - 1, true);
    }
}
