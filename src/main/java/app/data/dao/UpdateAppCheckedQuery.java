/*
 * Supplies the SQL for a reusable statement that sets checked for one app: placeholder 1 takes the
 * flag value and placeholder 2 the id of the app_info row.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UpdateAppCheckedQuery extends SharedSQLiteStatement {
    public final AppDaoImpl dao;

    public UpdateAppCheckedQuery(AppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE app_info SET checked = ? WHERE id = ?";
        return _query;
    }
}
