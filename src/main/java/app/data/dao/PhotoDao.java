package app.data.dao;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

/**
 * Photo row access: observe all, insert a batch, delete by id, key or all.
 */
public interface PhotoDao {

    f.a.f_2<List<PhotoEntity>> observePhotos();

    List<Long> insertPhotos(List<PhotoEntity> photos);

    void deletePhotoById(int id);

    void deletePhotoByKey(long key);

    void deleteAllPhotos();
}
