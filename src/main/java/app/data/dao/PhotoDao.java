package app.data.dao;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Photo row access: observe all, insert a batch, delete by key or all, set the icon size of all.
 */
public interface PhotoDao {

    Flowable<List<PhotoEntity>> getAll();

    List<Long> insertPhotos(List<PhotoEntity> photos);

    void updateIconSize(int size);

    void deletePhotoByKey(long key);

    void clear();
}
