/*
 * Clears the activity's exit-pending flag whenever it receives a value; the Long itself is
 * ignored.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ExitPendingResetConsumer implements io.reactivex.functions.Consumer<Long> {
    public final LauncherActivity activity;

    public ExitPendingResetConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(Long l) {
        LauncherActivity.setExitPending(this.activity, false);
    }
}
