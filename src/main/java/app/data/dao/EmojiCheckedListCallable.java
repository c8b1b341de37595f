/*
 * Turns the rows of an emoji_info query into EmojiEntity objects each time it is called. The DAO
 * passes in an acquired RoomSQLiteQuery, and the callable keeps it for its whole life so the
 * Flowable can re-run it on every table change; it goes back to the pool only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import android.arch.persistence.room.RoomSQLiteQuery;

/**
 * Same row mapping as EmojiGroupListCallable, over whichever query EmojiDaoImpl binds to it.
 */
public class EmojiCheckedListCallable implements Callable<List<EmojiEntity>> {
    public final RoomSQLiteQuery statement;
    public final EmojiDaoImpl dao;

    public EmojiCheckedListCallable(EmojiDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Releasing earlier would let the pool hand this statement to another query while the
        // Flowable still re-runs it.
        this.statement.release();
    }

    @Override
    public List<EmojiEntity> call() {
        Cursor _cursor = EmojiDaoImpl.getDatabase(this.dao).query(this.statement);

        List<EmojiEntity> resultList;
        try {
            // All six column positions are resolved by name once per call. A missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAssertPath = _cursor.getColumnIndexOrThrow("assert_path");
            int _cursorIndexOfLinkedPkg = _cursor.getColumnIndexOrThrow("linked_pkg");
            int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
            int _cursorIndexOfEmojiGroup = _cursor.getColumnIndexOrThrow("emoji_group");
            int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
            // The list is sized from the cursor's row count so it does not have to grow while
            // being filled.
            List<EmojiEntity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                EmojiEntity _item = new EmojiEntity();
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                String _tmpAssertPath = _cursor.getString(_cursorIndexOfAssertPath);
                _item.setAssertPath(_tmpAssertPath);
                String _tmpLinkedPkg = _cursor.getString(_cursorIndexOfLinkedPkg);
                _item.setLinkedPkg(_tmpLinkedPkg);
                // Example: a stored checked value of 1 becomes true, and 0 becomes false.
                boolean _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
                _item.setChecked(_tmpChecked);
                String _tmpEmojiGroup = _cursor.getString(_cursorIndexOfEmojiGroup);
                _item.setEmojiGroup(_tmpEmojiGroup);
                int _tmpIconSize = _cursor.getInt(_cursorIndexOfIconSize);
                _item.setIconSize(_tmpIconSize);
                _result.add(_item);
            }

            resultList = _result;
        } finally {
            _cursor.close();
        }

        return resultList;
    }
}
