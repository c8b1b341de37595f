/*
 * Declares settings access: insert one row, observe the stored row as a list, and update its icon
 * size or background path.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.List;

import io.reactivex.Flowable;

public interface SettingDao {
    long insert(SettingEntity setting);

    Flowable<List<SettingEntity>> getSetting();

    void updateIconSize(int size);

    void updatePath(String path);
}
