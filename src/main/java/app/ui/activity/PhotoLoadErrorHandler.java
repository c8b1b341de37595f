/*
 * Logs a Throwable from the photo list stream at error level under the "PhotoIconsActivity" tag,
 * with its stack trace; the list is left unchanged.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.PhotoIconsActivity;

import io.reactivex.functions.Consumer;

public class PhotoLoadErrorHandler implements Consumer<Throwable> {
    public final PhotoIconsActivity activity;

    public PhotoLoadErrorHandler(PhotoIconsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("PhotoIconsActivity", "accept: ", throwable);
    }
}
