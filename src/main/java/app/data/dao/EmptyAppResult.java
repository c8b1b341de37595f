package app.data.dao;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The stored photo rows, re-emitted whenever they change.
 */
public final class EmptyAppResult {

    public static Flowable<List<PhotoEntity>> getEmptyResult() {
        return DatabaseHolder.iconsSettingDao.getAll();
    }
}
