/*
 * On click, runs EmojiRefreshAction on the RxJava io scheduler, so the database write stays off
 * the main thread. The listener returns at once and reports no result back.
 */
package app.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.cyrilio.rollicon.view.EmojiActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class EmojiRefreshClickListener implements View.OnClickListener {

    public final EmojiActivity activity;

    public EmojiRefreshClickListener(EmojiActivity activity) {
        this.activity = activity;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // The Completable is already complete, so observeOn moves only its completion signal, and
        // with it the action, onto an io thread.
        Completable.complete()
            .observeOn(Schedulers.io())
            .subscribe(new EmojiRefreshAction(this));
    }

}
