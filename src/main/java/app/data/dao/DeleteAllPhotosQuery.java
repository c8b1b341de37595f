/*
 * Supplies the SQL for a reusable statement that deletes every row of photo_info;
 * PhotoDaoImpl.clear acquires, runs and releases it inside a transaction.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class DeleteAllPhotosQuery extends SharedSQLiteStatement {
    public final PhotoDaoImpl dao;

    public DeleteAllPhotosQuery(PhotoDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM photo_info";
        return _query;
    }
}
