/*
 * Implements EmojiDao over a Room database holding the emoji_info table. Reads return RxJava
 * Flowables built by RxRoom.createFlowable, which runs a Callable that maps cursor rows to
 * EmojiEntity objects and runs it again whenever emoji_info is reported changed, so writes made
 * here push fresh lists to observers. Writes go through one insertion adapter and four reusable
 * SharedSQLiteStatement holders, all created once in the constructor against the same database.
 * The Callable classes reach that database through the static getDatabase accessor.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Emoji table access. Each write runs in a transaction, marked successful only when the
 * write did not throw.
 */
public class EmojiDaoImpl implements EmojiDao {
  /**
   * Shared by every query and write; the Callable classes read it through getDatabase.
   */
  public final RoomDatabase database;

  /**
   * Inserts EmojiEntity rows; used only by insertAll.
   */
  public final EntityInsertionAdapter<EmojiEntity> insertionAdapter;

  /**
   * Each SharedSQLiteStatement holder hands out a compiled statement with acquire() and takes it
   * back with release(); the four holders serve updateIconSize, updateChecked, updateLinkedPkg and
   * clearAll in that order.
   */
  public final SharedSQLiteStatement updateIconSizeStatement;

  public final SharedSQLiteStatement updateCheckedStatement;

  public final SharedSQLiteStatement updateLinkedPkgStatement;

  public final SharedSQLiteStatement uncheckAllStatement;

  /**
   * Every helper receives this DAO and the same database, so the adapter and statements work on
   * the database the queries read.
   */
  public EmojiDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EmojiInsertAdapter(this, database);
      this.updateIconSizeStatement = new EmojiIconSizeUpdate(this, database);
      this.updateCheckedStatement = new EmojiCheckedUpdate(this, database);
      this.updateLinkedPkgStatement = new EmojiLinkedPkgUpdate(this, database);
      this.uncheckAllStatement = new EmojiUncheckAllUpdate(this, database);
  }

  /**
   * Static accessor through which EmojiQueryCallable and the other Callables get the database to
   * query.
   */
  public static RoomDatabase getDatabase(EmojiDaoImpl dao) {
      return dao.database;
  }

  @Override
  public Flowable<List<EmojiEntity>> observeChecked() {
      // The second acquire argument is the number of bind arguments, zero here because checked = 1
      // is written into the SQL; rows qualify once updateChecked has stored 1 for them.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE checked = 1", 0);
      // The table name array tells RxRoom which invalidations should re-run the Callable and emit
      // a new list.
      return RxRoom.createFlowable(database, new String[]{"emoji_info"}, new EmojiCheckedListCallable(this,_statement));
  }

  @Override
  public List<Long> insertAll(List<EmojiEntity> emojis) {
      // Returns one row id per input entity as produced by the insertion adapter.
      database.beginTransaction();
      try {
        // If the adapter throws, the success mark is skipped and endTransaction() still runs.
        List<Long> _result = insertionAdapter.insertAndReturnIdsList(emojis);
        database.setTransactionSuccessful();
        return _result;
      } finally {
          database.endTransaction();
      }
  }

  @Override
  public Flowable<List<EmojiEntity>> observeByPath(String assertPath) {
      // Filters on assert_path; observeByGroup is the one that filters on emoji_group.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE assert_path = ?", 1);
      int _argIndex = 1;
      // A null path is bound through bindNull rather than as a string.
      if (assertPath == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, assertPath);
      }
      return RxRoom.createFlowable(database, new String[]{"emoji_info"}, new EmojiQueryCallable(this,_statement));
  }

  @Override
  public void updateIconSize(int iconSize) {
      // The statement is taken from its holder before the transaction and handed back in finally, even when
      // execution throws.
      final SupportSQLiteStatement _stmt = updateIconSizeStatement.acquire();
      database.beginTransaction();
      try {
          // The single placeholder takes the new size; nothing else is bound, so the statement's
          // own SQL decides which rows change.
          _stmt.bindLong(1, iconSize);
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
      } finally {
          // endTransaction runs before release, so the statement goes back to its holder only
          // after the transaction has been committed or rolled back.
          database.endTransaction();
          updateIconSizeStatement.release(_stmt);
      }
  }

  @Override
  public void updateChecked(long id, boolean newStatus) {
      final SupportSQLiteStatement _stmt = updateCheckedStatement.acquire();
      database.beginTransaction();
      try {
          int _tmp;
          // Booleans are stored as 1 or 0, matching the checked = 1 filter in observeChecked and
          // the != 0 read in EmojiQueryCallable.
          _tmp = newStatus ? 1 : 0;
          _stmt.bindLong(1, _tmp);
          _stmt.bindLong(2, id);
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
      } finally {
          database.endTransaction();
          updateCheckedStatement.release(_stmt);
      }
  }

  @Override
  public void updateLinkedPkg(String assertPath, String newPkg) {
      final SupportSQLiteStatement _stmt = updateLinkedPkgStatement.acquire();
      database.beginTransaction();
      try {
          // newPkg is bound at index 1 and assertPath at index 2, so the statement's first
          // placeholder receives the package and the second the path; either may be null and is
          // then bound as NULL.
          int _argIndex = 1;
          if (newPkg == null) {
              _stmt.bindNull(_argIndex);
          } else {
              _stmt.bindString(_argIndex, newPkg);
          }
          _argIndex = 2;
          if (assertPath == null) {
              _stmt.bindNull(_argIndex);
          } else {
              _stmt.bindString(_argIndex, assertPath);
          }
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
      } finally {
          database.endTransaction();
          updateLinkedPkgStatement.release(_stmt);
      }
  }

  @Override
  public void clearAll() {
      final SupportSQLiteStatement _stmt = uncheckAllStatement.acquire();
      database.beginTransaction();
      try {
          // No arguments are bound; the statement held in uncheckAllStatement runs as is.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
      } finally {
          database.endTransaction();
          uncheckAllStatement.release(_stmt);
      }
  }

  @Override
  public Flowable<List<EmojiEntity>> observeByGroup(String emojiGroup) {
      // Filters on emoji_group; null is bound through bindNull as in observeByPath.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE emoji_group = ?", 1);
      int _argIndex = 1;
      if (emojiGroup == null) {
          _statement.bindNull(_argIndex);
      } else {
          _statement.bindString(_argIndex, emojiGroup);
      }
      return RxRoom.createFlowable(database, new String[]{"emoji_info"}, new EmojiGroupListCallable(this,_statement));
  }
}
