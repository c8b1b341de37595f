/*
 * Error sink for the emoji activity's streams: it logs the throwable and its stack trace under the
 * EmojiActivity tag and leaves the screen unchanged.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.EmojiActivity;

import io.reactivex.functions.Consumer;

public class EmojiErrorConsumer implements Consumer<Throwable> {

    public final EmojiActivity activity;

    public EmojiErrorConsumer(EmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("EmojiActivity", "accept: ", throwable);
    }

}
