/*
 * RxJava error consumer for the launcher. The throwable is only logged under the LauncherActivity
 * tag, so a failure leaves every view as it was.
 */
package app.launcher.callbacks;

import android.util.Log;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class AppErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public final LauncherActivity activity;

    public AppErrorHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LauncherActivity", "accept: ", throwable);
    }
}
