/*
 * Supplies the SQL for a reusable statement that deletes the photo_info row with a given id;
 * PhotoDaoImpl.deletePhotoByKey binds that id at index 1.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class DeletePhotoByIdQuery extends SharedSQLiteStatement {
    public final PhotoDaoImpl dao;

    public DeletePhotoByIdQuery(PhotoDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM photo_info WHERE id = ?";
        return _query;
    }
}
