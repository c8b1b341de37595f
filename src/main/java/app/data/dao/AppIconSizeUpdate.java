package app.data.dao;

import a.a.c.b.RoomDatabase;
import a.a.c.b.SharedSQLiteStatement;

public class AppIconSizeUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public AppIconSizeUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
       // No WHERE clause: every app_info row gets the same icon size.
       return "UPDATE app_info SET icon_size = ?";
    }
}
