/*
 * On click, observes an already-complete Completable on Schedulers.io() so
 * DeskIconsCacheClearRunnable runs on an IO thread. No error consumer is passed, so a failure goes
 * to RxJava's global error handler.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.DeskIconsActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class DeskIconsCacheClickListener implements View.OnClickListener {
   public final DeskIconsActivity activity;

   public DeskIconsCacheClickListener(DeskIconsActivity activity){
       this.activity=activity;
   }
    @Override
    public void onClick(View v) {
        Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(new DeskIconsCacheClearRunnable(this));
    }
}
