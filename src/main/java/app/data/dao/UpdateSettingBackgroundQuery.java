/*
 * Supplies the SQL for a reusable statement that writes background_path, bound at index 1, into
 * the icons_setting row with id 1 only; SettingDaoImpl.updatePath binds NULL for a null path.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UpdateSettingBackgroundQuery extends SharedSQLiteStatement {
    public final SettingDaoImpl dao;

    public UpdateSettingBackgroundQuery(SettingDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE icons_setting SET background_path = ? WHERE id = 1";
        return _query;
    }
}
