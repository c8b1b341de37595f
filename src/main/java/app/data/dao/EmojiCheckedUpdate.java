/*
 * Reusable statement that writes the checked flag of the emoji_info row whose id matches.
 * Placeholder 1 takes the new flag and placeholder 2 the row id.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class EmojiCheckedUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public EmojiCheckedUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE emoji_info SET checked = ? WHERE id = ?";
    }
}
