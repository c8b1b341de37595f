package app.data.dao;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The stored photo rows, re-emitted whenever they change.
 */
public final class PhotoRepository {

    public static Flowable<List<PhotoEntity>> loadAll() {
        return DatabaseHolder.photoDao.getAll();
    }
}
