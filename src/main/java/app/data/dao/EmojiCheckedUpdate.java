package app.data.dao;

import a.a.c.b.RoomDatabase;
import a.a.c.b.SharedSQLiteStatement;

public class EmojiCheckedUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public EmojiCheckedUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Parameter 1 is checked, parameter 2 the id of the row to change.
        return "UPDATE emoji_info SET checked = ? WHERE id = ?";
    }
}
