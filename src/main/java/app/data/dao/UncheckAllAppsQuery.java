/*
 * Supplies the SQL for a reusable statement that clears the checked flag in app_info; only rows
 * stored as exactly 1 are changed.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UncheckAllAppsQuery extends SharedSQLiteStatement {
    public final AppDaoImpl dao;

    public UncheckAllAppsQuery(AppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE app_info SET checked = 0 WHERE checked = 1";
        return _query;
    }
}
