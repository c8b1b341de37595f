/*
 * Maps the rows of a checked-apps query into AppEntity objects. The callable holds one
 * RoomSQLiteQuery and may run call() many times on it; each run opens a fresh cursor, reads the
 * five columns into new entities and closes the cursor. The statement is handed back only when the
 * callable is collected.
 */
package app.data.dao;

import android.database.Cursor;

import android.arch.persistence.room.RoomSQLiteQuery;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CheckedAppListCallable implements Callable<List<AppEntity>> {
    public final AppDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public CheckedAppListCallable(final AppDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The query returns to Room's shared pool only when this object is garbage-collected, so the
     * statement stays valid for every earlier call().
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<AppEntity> call() throws Exception {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = AppDaoImpl.getDatabase(dao).query(statement);
        try {
            // Indexes are looked up by name once per call; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
            final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
            final int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
            // getCount() presizes the list; with no matching rows an empty list is returned.
            final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppEntity _item;
                _item = new AppEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpAppName;
                _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                _item.setAppName(_tmpAppName);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                // Any non-zero integer in checked counts as true.
                _tmpChecked = _tmp != 0;
                _item.setChecked(_tmpChecked);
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
