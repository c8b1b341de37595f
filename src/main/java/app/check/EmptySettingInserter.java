/*
 * Makes sure a settings row exists: when the loaded setting list is null or empty, it inserts one
 * default SettingEntity whose background path is an empty string. A non-empty list leaves the
 * table untouched.
 */
package app.check;

import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.service.CheckService;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EmptySettingInserter implements Consumer<List<SettingEntity>> {

    public final CheckService service;

    public EmptySettingInserter(CheckService service) {
        this.service = service;
    }

    @Override
    public void accept(List<SettingEntity> setting) {
        if (null == setting || setting.isEmpty()) {
            SettingEntity settingEntity = new SettingEntity();
            settingEntity.setBackgroundPath("");
            DatabaseHolder.settingDao.insert(settingEntity);
        }
    }
}
