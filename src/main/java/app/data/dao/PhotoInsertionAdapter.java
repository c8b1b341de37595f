package app.data.dao;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

public class PhotoInsertionAdapter extends a.a.c.b.b_2<PhotoEntity> {
  public final PhotoDaoImpl database;

  public PhotoInsertionAdapter(PhotoDaoImpl dao, a.a.c.b.f_2 db) {
      super(db);
      database = dao;
  }

  @Override
  public String d() {
      // OR REPLACE overwrites a row with the same key; nullif turns id 0 into NULL, any other id
      // is bound as given.
      return "INSERT OR REPLACE INTO `photo_info`(`id`,`photo_path`,`photo_original`,`icon_size`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void a(a.a.c.a.f_2 statement, PhotoEntity value) {
      // Bind indices 1 to 4 follow the column list in d().
      statement.a(1, value.getId());
      if (value.getPhotoPath() == null) {
          statement.a(2);
      } else {
          statement.a(2, value.getPhotoPath());
      }

      if (value.getPhotoOriginalPath() == null) {
          statement.a(3);
      } else {
          statement.a(3, value.getPhotoOriginalPath());
      }

      statement.a(4, value.getIconSize());
  }
}
