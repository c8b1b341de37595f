/*
 * Posted by SearchClearClickListener. When run, it switches the launcher to the main page,
 * reaching the activity through that listener.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class DelayedShowRunnable implements Runnable {

    public final SearchClearClickListener owner;

    public DelayedShowRunnable(SearchClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LauncherActivity.switchToPage(owner.activity, LauncherActivity.getMainContainer(owner.activity));
    }
}
