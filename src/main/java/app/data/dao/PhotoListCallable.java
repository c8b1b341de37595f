/*
 * Maps rows of the photo_info query into PhotoEntity objects. The callable keeps one
 * RoomSQLiteQuery that call() may run many times; each run opens a new cursor, copies four columns
 * into fresh entities and closes the cursor. The query goes back to Room's pool only when the
 * callable is collected.
 */
package app.data.dao;

import android.database.Cursor;

import android.arch.persistence.room.RoomSQLiteQuery;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PhotoListCallable implements Callable<List<PhotoEntity>> {
    public final PhotoDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public PhotoListCallable(final PhotoDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releasing here keeps the statement valid for every call() made while the Flowable holds this
     * callable.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<PhotoEntity> call() throws Exception {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = dao.getDatabase().query(statement);
        try {
            // Indexes are found by name once per call; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("photo_path");
            final int _cursorIndexOfPhotoOriginalPath = _cursor.getColumnIndexOrThrow("photo_original");
            final int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
            // With no rows the loop is skipped and an empty list is returned.
            final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhotoEntity _item;
                _item = new PhotoEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPhotoPath;
                _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                _item.setPhotoPath(_tmpPhotoPath);
                final String _tmpPhotoOriginalPath;
                // The photo_original column fills photoOriginalPath.
                _tmpPhotoOriginalPath = _cursor.getString(_cursorIndexOfPhotoOriginalPath);
                _item.setPhotoOriginalPath(_tmpPhotoOriginalPath);
                final int _tmpIconSize;
                _tmpIconSize = _cursor.getInt(_cursorIndexOfIconSize);
                _item.setIconSize(_tmpIconSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
