/*
 * RxJava error consumer: each throwable is logged with Log.e under the LauncherActivity tag and no
 * other action is taken.
 */
package app.launcher.callbacks;

import android.util.Log;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ActivityErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final LauncherActivity activity;

    public ActivityErrorConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(Throwable th) {
        Log.e("LauncherActivity", "accept: ", th);
    }
}
