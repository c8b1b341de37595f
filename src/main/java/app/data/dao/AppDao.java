/*
 * Declares data access for the app list: three observable queries, plus direct calls to insert,
 * delete by id, set one app's checked flag, set the icon size and clear.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.List;

import io.reactivex.Flowable;

public interface AppDao {
    /**
     * Queries return Flowable wrappers. Inserts, deletes and updates return directly.
     */
    Flowable<List<AppEntity>> loadAll();

    Flowable<List<AppEntity>> getCheckedApps();

    Flowable<List<AppEntity>> search(String name);

    List<Long> insertAll(List<AppEntity> apps);

    void deleteById(long id);

    void setChecked(long id, boolean checked);

    void updateIconSize(int size);

    void clear();

}
