/*
 * Toggles one app's checked flag when its row is tapped: an already-complete Completable is
 * observed on Schedulers.io(), so IconCheckRunnable runs on an IO thread and IconCheckErrorHandler
 * logs any failure.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.database.entity.AppEntity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class DeskIconItemClickListener implements View.OnClickListener {
    public final DeskIconsAdapter adapter;
    public final AppEntity entity;

    public DeskIconItemClickListener(DeskIconsAdapter adapter, AppEntity entity){
        this.adapter=adapter;
        this.entity=entity;
    }
    @Override
    public void onClick(View v) {
        Completable.complete().observeOn(Schedulers.io())
                .subscribe(new IconCheckRunnable(this),new IconCheckErrorHandler(this));
    }
}
