/*
 * Reads and writes the app_info table of one RoomDatabase. Each write method acquires a shared
 * statement built in the constructor, binds its arguments, runs it in a transaction and then
 * releases it, so compiled statements are reused across calls. Read methods hand RxRoom a Callable
 * that maps rows to AppEntity and is re-run whenever app_info changes. The callables reach the
 * database through getDatabase.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.List;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import io.reactivex.Flowable;

public class AppDaoImpl implements AppDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<AppEntity> insertAdapter;
   /**
    * Each statement is created once per DAO. Every acquire must be paired with a release, which
    * each write method does in its finally block.
    */
   public final SharedSQLiteStatement deleteByIdStatement;
   public final SharedSQLiteStatement updateCheckedStatement;
   public final SharedSQLiteStatement updateIconSizeStatement;
   public final SharedSQLiteStatement uncheckAllStatement;

   public AppDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new AppInsertionAdapter(this, __db);
      this.deleteByIdStatement = new DeleteAppByIdQuery(this, __db);
      this.updateCheckedStatement = new UpdateAppCheckedQuery(this, __db);
      this.updateIconSizeStatement = new UpdateAllAppIconSizeQuery(this, __db);
      this.uncheckAllStatement = new UncheckAllAppsQuery(this, __db);
   }

   /**
    * Lets the query callables, which hold only the DAO, open cursors on its database.
    */
   public static RoomDatabase getDatabase(AppDaoImpl dao) {
      return dao.database;
   }

   @Override
   public List<Long> insertAll(List<AppEntity> apps) {
      // One transaction covers the whole batch. If any row fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every row back.
      this.database.beginTransaction();

      List<Long> ids;
      try {
         // Returns one row id per entity, in input order.
         List<Long> _result = this.insertAdapter.insertAndReturnIdsList(apps);
         this.database.setTransactionSuccessful();
         ids = _result;
      } finally {
         this.database.endTransaction();
      }

      return ids;
   }

   @Override
   public void deleteById(long appId) {
      // The statement is acquired before the transaction and released after the transaction ends,
      // so a failed delete still returns the statement for reuse.
      SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.bindLong(1, appId);
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByIdStatement.release(_stmt);
      }

   }

   @Override
   public void setChecked(long id, boolean checked) {
      SupportSQLiteStatement _stmt = this.updateCheckedStatement.acquire();
      this.database.beginTransaction();

      try {
         int _argIndex = 1;
         // true binds 1 and false binds 0 to the first placeholder; the id goes to the second
         // placeholder.
         long _tmp = (long)(checked ? 1 : 0);
         _stmt.bindLong(_argIndex, _tmp);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, id);
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateCheckedStatement.release(_stmt);
      }

   }

   @Override
   public void updateIconSize(int iconSize) {
      SupportSQLiteStatement _stmt = this.updateIconSizeStatement.acquire();
      this.database.beginTransaction();

      try {
         int _argIndex = 1;
         // The size is written as given, with no range check.
         long _tmp = (long)iconSize;
         _stmt.bindLong(_argIndex, _tmp);
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateIconSizeStatement.release(_stmt);
      }

   }

   @Override
   public void clear() {
      SupportSQLiteStatement _stmt = this.uncheckAllStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.uncheckAllStatement.release(_stmt);
      }

   }

   @Override
   public Flowable<List<AppEntity>> loadAll() {
      String _sql = "SELECT id, app_name, package_name, checked, icon_size FROM app_info";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // RxRoom re-invokes the callable after each invalidation of app_info, so subscribers get a
      // fresh full list after every write.
      return RxRoom.createFlowable(this.database, new String[]{"app_info"}, new AppListCallable(this, _statement));
   }

   @Override
   public Flowable<List<AppEntity>> getCheckedApps() {
      String _sql = "SELECT id, app_name, package_name, checked, icon_size FROM app_info WHERE checked = 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createFlowable(this.database, new String[]{"app_info"}, new CheckedAppListCallable(this, _statement));
   }

   @Override
   public Flowable<List<AppEntity>> search(String query) {
      // Example: the query cam gives the pattern %cam% and matches names containing cam. A null
      // query makes the pattern NULL and matches no row, an empty string matches every name, and a
      // % or _ in the query acts as a wildcard.
      String _sql = "SELECT id, app_name, package_name, checked, icon_size FROM app_info WHERE app_name LIKE '%' || ? || '%'";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (query == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, query);
      }

      return RxRoom.createFlowable(this.database, new String[]{"app_info"}, new AppSearchCallable(this, _statement));
   }
}
