/*
 * Supplies the SQL for a reusable statement that writes one icon size, bound at index 1, into
 * every app_info row, since there is no WHERE clause.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UpdateAllAppIconSizeQuery extends SharedSQLiteStatement {
    public final AppDaoImpl dao;

    public UpdateAllAppIconSizeQuery(AppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE app_info SET icon_size = ?";
        return _query;
    }
}
