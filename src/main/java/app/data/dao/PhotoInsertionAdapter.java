/*
 * Room insertion adapter that writes PhotoEntity objects into photo_info, replacing a row whose
 * key already exists.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

public class PhotoInsertionAdapter extends EntityInsertionAdapter<PhotoEntity> {
  public final PhotoDaoImpl dao;

  public PhotoInsertionAdapter(PhotoDaoImpl dao, RoomDatabase db) {
      super(db);
      this.dao = dao;
  }

  @Override
  public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any other id
      // replaces that row through OR REPLACE.
      return "INSERT OR REPLACE INTO `photo_info`(`id`,`photo_path`,`photo_original`,`icon_size`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, PhotoEntity value) {
      // Bind indices 1 to 4 follow the column list in createQuery().
      statement.bindLong(1, value.getId());
      // Columns 2 and 3 may hold NULL, while id and icon_size are primitives always bound with
      // bindLong.
      if (value.getPhotoPath() == null) {
          statement.bindNull(2);
      } else {
          statement.bindString(2, value.getPhotoPath());
      }

      if (value.getPhotoOriginalPath() == null) {
          statement.bindNull(3);
      } else {
          statement.bindString(3, value.getPhotoOriginalPath());
      }

      statement.bindLong(4, value.getIconSize());
  }
}
