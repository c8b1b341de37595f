/*
 * Reusable update of linked_pkg for rows matching an assert_path. Placeholder 1 is the new
 * linked_pkg and placeholder 2 the assert_path, which is unique, so at most one row changes.
 */
package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class EmojiLinkedPkgUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public EmojiLinkedPkgUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE emoji_info SET linked_pkg = ? WHERE assert_path = ?";
    }
}
