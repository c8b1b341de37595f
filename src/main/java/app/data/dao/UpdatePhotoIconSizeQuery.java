/*
 * Room shared statement that sets one icon size on all photo rows; Room compiles the query once
 * and reuses it, and the caller binds the size to the single placeholder.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public class UpdatePhotoIconSizeQuery extends SharedSQLiteStatement {
    public final PhotoDaoImpl dao;

    public UpdatePhotoIconSizeQuery(PhotoDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // No WHERE clause, so every photo_info row gets the same icon_size.
        final String _query = "UPDATE photo_info SET icon_size = ?";
        return _query;
    }
}
