/*
 * Maps each row of an emoji_info query result to an EmojiEntity, reading id, assert_path,
 * linked_pkg, checked, emoji_group and icon_size. It queries the database of the EmojiDaoImpl
 * given to it, using a statement it owns until finalize releases it. RxRoom invokes call() again
 * after each change to the watched tables.
 */
package app.data.dao;

import android.database.Cursor;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import android.arch.persistence.room.RoomSQLiteQuery;

public class EmojiGroupListCallable implements Callable<List<EmojiEntity>> {
    public final RoomSQLiteQuery statement;
    public final EmojiDaoImpl dao;

    public EmojiGroupListCallable(EmojiDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The release happens here rather than in call(), because the same statement is executed
        // on every re-run.
        this.statement.release();
    }

    @Override
    public List<EmojiEntity> call() {
        Cursor _cursor = EmojiDaoImpl.getDatabase(this.dao).query(this.statement);

        List<EmojiEntity> resultList;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAssertPath = _cursor.getColumnIndexOrThrow("assert_path");
            int _cursorIndexOfLinkedPkg = _cursor.getColumnIndexOrThrow("linked_pkg");
            int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
            int _cursorIndexOfEmojiGroup = _cursor.getColumnIndexOrThrow("emoji_group");
            int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
            // An empty result leaves this list empty, and call() then returns it rather than null.
            List<EmojiEntity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                EmojiEntity _item = new EmojiEntity();
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                String _tmpAssertPath = _cursor.getString(_cursorIndexOfAssertPath);
                _item.setAssertPath(_tmpAssertPath);
                String _tmpLinkedPkg = _cursor.getString(_cursorIndexOfLinkedPkg);
                _item.setLinkedPkg(_tmpLinkedPkg);
                // Any nonzero integer reads as true.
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
            // The finally block closes the cursor even if a getter or setter throws, so no cursor
            // is left open on failure.
            _cursor.close();
        }

        return resultList;
    }
}
