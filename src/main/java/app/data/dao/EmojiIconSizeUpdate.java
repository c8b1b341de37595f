package app.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class EmojiIconSizeUpdate extends SharedSQLiteStatement {
    public final EmojiDaoImpl dao;

    public EmojiIconSizeUpdate(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
       // No WHERE clause: every emoji_info row gets the same icon size.
       return "UPDATE emoji_info SET icon_size = ?";
    }
}
