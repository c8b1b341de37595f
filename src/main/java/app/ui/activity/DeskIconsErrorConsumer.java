/*
 * Error sink for the desk-icons activity's streams: it writes the throwable and its stack trace to
 * the error log under the DeskIconsActivity tag and does not rethrow it.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.DeskIconsActivity;

import io.reactivex.functions.Consumer;

public class DeskIconsErrorConsumer implements Consumer<Throwable> {

    public final DeskIconsActivity activity;

    public DeskIconsErrorConsumer(DeskIconsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("DeskIconsActivity", "accept: ", throwable);
    }

}
