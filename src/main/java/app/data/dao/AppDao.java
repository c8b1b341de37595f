package app.data.dao;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.List;

public interface AppDao {
    /**
     * Queries return f.a.f_2 wrappers. Inserts, deletes and updates return directly.
     */
    f.a.f_2<List<AppEntity>> getAllApps();

    f.a.f_2<List<AppEntity>> getCheckedApps();

    f.a.f_2<List<AppEntity>> getAppsByName(String name);

    List<Long> insertAll(List<AppEntity> app);

    void deleteById(long id);

    void updateChecked(long id, boolean checked);

    void updateAllIconSize(int size);

    void uncheckAll();

}
