/*
 * On click, observes an already-complete Completable on Schedulers.io() so
 * PhotoCacheClearRunnableAction writes an empty path through settingDao on an IO thread. No error
 * consumer is passed to this subscription.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperCacheClearClickListener implements View.OnClickListener {
    public final WallpaperSelectActivity activity;

    public WallpaperCacheClearClickListener(WallpaperSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        io.reactivex.Completable.complete()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new PhotoCacheClearRunnableAction(this));

    }
}
