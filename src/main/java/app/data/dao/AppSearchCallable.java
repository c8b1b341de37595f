/*
 * Runs the bound search query that AppDaoImpl.search supplies and maps each row to an AppEntity.
 * RxRoom calls call() again on every app_info change and reuses the same statement, which is
 * released only when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import android.arch.persistence.room.RoomSQLiteQuery;

public class AppSearchCallable implements Callable<List<AppEntity>> {
   public final RoomSQLiteQuery statement;
   public final AppDaoImpl dao;

   public AppSearchCallable(AppDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public void finalize() {
      // Returns the query to RoomSQLiteQuery's shared pool. This cannot happen after each call,
      // because the Flowable re-runs the same statement.
      this.statement.release();
   }

   @Override
   public List<AppEntity> call() {
      Cursor _cursor = AppDaoImpl.getDatabase(this.dao).query(this.statement);

      List<AppEntity> resultList;
      try {
         // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
         // throws if a column is missing.
         int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("app_name");
         int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
         int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
         int _cursorIndexOfIconSize = _cursor.getColumnIndexOrThrow("icon_size");
         List<AppEntity> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            AppEntity _item = new AppEntity();
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            _item.setAppName(_tmpAppName);
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.setPackageName(_tmpPackageName);
            // A stored 0 maps to false, and any other integer maps to true.
            boolean _tmpChecked = _cursor.getInt(_cursorIndexOfChecked) != 0;
            _item.setChecked(_tmpChecked);
            int _tmpIconSize = _cursor.getInt(_cursorIndexOfIconSize);
            _item.setIconSize(_tmpIconSize);
            _result.add(_item);
         }

         resultList = _result;
      } finally {
         // The cursor is closed even when mapping throws; an empty result yields an empty list.
         _cursor.close();
      }

      return resultList;
   }
}
