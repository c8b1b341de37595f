/*
 * Logs a Throwable from a settings stream at error level under the "SettingsActivity" tag; the
 * size buttons and the thumbnail keep their current state.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsLoadErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final SettingsActivity activity;

    public SettingsLoadErrorHandler(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void accept(Throwable throwable) {
        Log.e("SettingsActivity","accept: ",throwable);
    }
}
