/*
 * Runs the prepared emoji_info query once per call and turns every cursor row into a new
 * EmojiEntity, returning them in cursor order. RxRoom calls it each time the table changes, so
 * each call opens and closes its own cursor while the query object stays alive until finalize.
 */
package app.data.dao;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class EmojiQueryCallable implements Callable<List<EmojiEntity>> {
  public final EmojiDaoImpl emojiDao;
  public final RoomSQLiteQuery query;

  public EmojiQueryCallable(EmojiDaoImpl dao, RoomSQLiteQuery query) {
      emojiDao = dao;
      this.query = query;
  }

  /**
   * call() may run more than once on the same query, so release() waits until this callable is
   * collected.
   */
  @Override
  public void finalize() {
      query.release();
  }

  @Override
  public List<EmojiEntity> call() {
      Cursor cursor = EmojiDaoImpl.getDatabase(emojiDao).query(query);
      try {
          // Column positions are looked up once before the loop; a missing column makes
          // getColumnIndexOrThrow throw, and the finally still closes the cursor.
          int idIndex = cursor.getColumnIndexOrThrow("id");
          int pathIndex = cursor.getColumnIndexOrThrow("assert_path");
          int pkgIndex = cursor.getColumnIndexOrThrow("linked_pkg");
          int checkIndex = cursor.getColumnIndexOrThrow("checked");
          int groupIndex = cursor.getColumnIndexOrThrow("emoji_group");
          int sizeIndex = cursor.getColumnIndexOrThrow("icon_size");
          // Sized to the row count so the list does not grow while filling; zero rows give an
          // empty list.
          ArrayList<EmojiEntity> result = new ArrayList<>(cursor.getCount());

          while(cursor.moveToNext()) {
            EmojiEntity _item;
            _item = new EmojiEntity();
            _item.setId(cursor.getLong(idIndex));
            _item.setAssertPath(cursor.getString(pathIndex));
            _item.setLinkedPkg(cursor.getString(pkgIndex));
            // Any nonzero stored value reads as true.
            _item.setChecked(cursor.getInt(checkIndex) != 0);
            _item.setEmojiGroup(cursor.getString(groupIndex));
            _item.setIconSize(cursor.getInt(sizeIndex));
            result.add(_item);
          }
          return result;
      } finally {
          cursor.close();
      }
  }
}
