/*
 * Binds one SettingEntity into the insert statement that Room's EntityInsertionAdapter compiles
 * once and reuses for each entity written through SettingDaoImpl.insert.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.cyrilio.rollicon.database.entity.SettingEntity;

@SuppressWarnings("unchecked")
public class SettingInsertionAdapter extends EntityInsertionAdapter<SettingEntity> {
    public final SettingDaoImpl dao;

    public SettingInsertionAdapter(SettingDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        // Placeholders are 1-based and follow createQuery's column order: id, icon_size,
        // background_path.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIconSize());
        if (value.getBackgroundPath() == null) {
            // A null path uses bindNull instead of passing null.
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getBackgroundPath());
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes any row that conflicts with the new one on a unique constraint and
        // then inserts, so repeating insert with the same key does not throw.
        final String _query = "INSERT OR REPLACE INTO `icons_setting`(`id`,`icon_size`,`background_path`) VALUES (?,?,?)";
        return _query;
    }
}
