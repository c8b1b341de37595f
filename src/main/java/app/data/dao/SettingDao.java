package app.data.dao;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.List;

public interface SettingDao {
    /**
     * SettingDaoImpl's updates and query touch only the row with id 1.
     */
    long insertSetting(SettingEntity setting);

    f.a.f_2<List<SettingEntity>> getSetting();

    void updateIconSize(int size);

    void updateBackgroundPath(String path);
}
