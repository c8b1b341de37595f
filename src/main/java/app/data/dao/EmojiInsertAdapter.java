/*
 * Binds an EmojiEntity to the six placeholders of an insert into emoji_info, which
 * EntityInsertionAdapter runs once per entity.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public class EmojiInsertAdapter extends EntityInsertionAdapter<EmojiEntity> {
    public final EmojiDaoImpl dao;

    public EmojiInsertAdapter(EmojiDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
       // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id, while an id of 7 is
       // kept. OR REPLACE means a row that clashes on id or on the unique assert_path is deleted
       // and replaced.
       return "INSERT OR REPLACE INTO `emoji_info`(`id`,`assert_path`,`linked_pkg`,`checked`,`emoji_group`,`icon_size`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmojiEntity value) {
       stmt.bindLong(1, value.getId());
       if (value.getAssertPath() == null) {
          stmt.bindNull(2);
       } else {
          stmt.bindString(2, value.getAssertPath());
       }

       if (value.getLinkedPkg() == null) {
          stmt.bindNull(3);
       } else {
          stmt.bindString(3, value.getLinkedPkg());
       }

       // Booleans are written as 1 or 0, and null strings are bound as SQL NULL.
       long _tmp = (long)(value.getChecked() ? 1 : 0);
       stmt.bindLong(4, _tmp);
       if (value.getEmojiGroup() == null) {
          stmt.bindNull(5);
       } else {
          stmt.bindString(5, value.getEmojiGroup());
       }

       stmt.bindLong(6, value.getIconSize());
    }
}
