/*
 * RxJava error consumer: each throwable is logged with Log.e under the LauncherActivity tag and
 * nothing else happens.
 */
package app.launcher.callbacks;

import android.util.Log;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ErrorLogConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final LauncherActivity activity;

    public ErrorLogConsumer(LauncherActivity activity) {
        this.activity = activity;
    }

    public void accept(Throwable th) {
        Log.e("LauncherActivity", "accept: ", th);
    }
}
