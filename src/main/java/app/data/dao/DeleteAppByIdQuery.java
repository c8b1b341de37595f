/*
 * Supplies the SQL for a reusable statement that deletes the app_info row whose id is bound to its
 * single placeholder, index 1.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class DeleteAppByIdQuery extends SharedSQLiteStatement {
    public final AppDaoImpl dao;

    public DeleteAppByIdQuery(AppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM app_info WHERE id = ?";
        return _query;
    }
}
