/*
 * Deletes one stored photo row when its delete button is tapped: onClick subscribes this listener
 * as the completion action of an already-complete Completable observed on io, so run() does the
 * delete there.
 */
package app.adapter;

import android.view.View;

import com.cyrilio.rollicon.adapter.PhotoIconAdapter;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.data.dao.DatabaseHolder;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * A photo's delete button deletes that photo by id off the main thread.
 */
public class PhotoDeleteClickListener implements View.OnClickListener, Action {

    public final PhotoIconAdapter adapter;

    public final PhotoEntity entity;

    public PhotoDeleteClickListener(PhotoIconAdapter adapter, PhotoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(this);
    }

    @Override
    public void run() {
        // Deletes by id alone; other fields of the entity are not read.
        DatabaseHolder.photoDao.deletePhotoByKey(entity.getId());
    }
}
