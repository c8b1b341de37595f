/*
 * Maps rows of the icons_setting query into SettingEntity objects. The callable keeps one
 * RoomSQLiteQuery that call() may run many times; each run opens a new cursor, copies three
 * columns into fresh entities and closes the cursor. The query is released only when the callable
 * is collected.
 */
package app.data.dao;

import android.database.Cursor;

import android.arch.persistence.room.RoomSQLiteQuery;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SettingListCallable implements Callable<List<SettingEntity>> {
    public final SettingDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public SettingListCallable(final SettingDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releasing here keeps the statement valid for every call() made while this callable is held.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<SettingEntity> call() throws Exception {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = dao.getDatabase().query(statement);
        try {
            // Indexes are found by name once per call; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
            final int _cursorIndexOfBackgroundPath = _cursor.getColumnIndexOrThrow("background_path");
            // When no row matches, the loop is skipped and an empty list is returned.
            final List<SettingEntity> _result = new ArrayList<SettingEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SettingEntity _item;
                _item = new SettingEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpIconSize;
                _tmpIconSize = _cursor.getInt(_cursorIndexOfIconSize);
                _item.setIconSize(_tmpIconSize);
                final String _tmpBackgroundPath;
                _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
                _item.setBackgroundPath(_tmpBackgroundPath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
