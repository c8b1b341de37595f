/*
 * Error consumer used when loading the app list fails. It only logs the throwable under the
 * LauncherActivity tag and changes nothing on screen.
 */
package app.launcher.callbacks;

import android.util.Log;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class AppLoadErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public final LauncherActivity activity;

    public AppLoadErrorHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LauncherActivity", "accept: ", throwable);
    }
}
