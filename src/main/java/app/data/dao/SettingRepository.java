package app.data.dao;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The stored settings rows (background path, icon size), re-emitted whenever they change.
 */
public final class SettingRepository {

    public static Flowable<List<SettingEntity>> loadAll() {
        return DatabaseHolder.settingDao.getSetting();
    }
}
