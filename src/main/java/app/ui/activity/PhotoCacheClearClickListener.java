/*
 * On click, observes an already-complete Completable on Schedulers.io() so PhotoCacheClearRunnable
 * runs on an IO thread. No error consumer is passed, so a failure reaches RxJava's global error
 * handler.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.PhotoIconsActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class PhotoCacheClearClickListener implements View.OnClickListener {
      public final PhotoIconsActivity activity;

      public PhotoCacheClearClickListener(PhotoIconsActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(View v) {
        Completable.complete().observeOn(Schedulers.io())
                .subscribe(new PhotoCacheClearRunnable(this));

    }
}
