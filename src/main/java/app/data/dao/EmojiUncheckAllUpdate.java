/*
 * Reusable statement that sets checked to 0 on every emoji_info row. The WHERE clause limits the
 * write, and the reported change count, to rows holding 1.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class EmojiUncheckAllUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public EmojiUncheckAllUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE emoji_info SET checked = 0 WHERE checked = 1";
    }

}
