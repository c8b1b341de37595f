/*
 * Binds one AppEntity into the insert statement that Room's EntityInsertionAdapter compiles once
 * from createQuery and reuses for each entity.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.cyrilio.rollicon.database.entity.AppEntity;

@SuppressWarnings("unchecked")
public class AppInsertionAdapter extends EntityInsertionAdapter<AppEntity> {
    public final AppDaoImpl dao;

    public AppInsertionAdapter(AppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery: id, package_name,
        // app_name, checked, icon_size; a null string goes through bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAppName());
        }
        final int _tmp;
        // checked is stored as the integer 1 or 0.
        _tmp = value.getChecked() ? 1 : 0;
        stmt.bindLong(4, (long) _tmp);
        stmt.bindLong(5, value.getIconSize());
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL before it is stored, and OR IGNORE skips a row that
        // breaks a table constraint instead of failing the insert.
        final String _query = "INSERT OR IGNORE INTO `app_info`(`id`,`package_name`,`app_name`,`checked`,`icon_size`) VALUES (nullif(?, 0),?,?,?,?)";
        return _query;
    }
}
