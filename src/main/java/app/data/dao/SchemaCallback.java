/*
 * Defines the on-disk schema of four tables (app_info, photo_info, icons_setting and emoji_info)
 * and how they are created, dropped and checked. createAllTables builds a new file, then onCreate
 * forwards to registered callbacks. On each open, onOpen stores the handle in the database object
 * before running callbacks. validateMigration compares the expected layout of each table with what
 * TableInfo reads from the file and throws on the first difference, so the expected columns and
 * indexes here must stay in step with the CREATE statements.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;

public class SchemaCallback extends RoomOpenHelper.Delegate {
   public final AppDatabase_Impl database;

   public SchemaCallback(AppDatabase_Impl databaseImpl, int version) {
      super(version);
      this.database = databaseImpl;
   }

   @Override
   public void createAllTables(SupportSQLiteDatabase _db) {
      // AUTOINCREMENT makes ids strictly increase and never reuses the ids of deleted rows. Every
      // column is NOT NULL.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `checked` INTEGER NOT NULL, `icon_size` INTEGER NOT NULL)");
      // With this unique index, no two app_info rows can share a package_name; a second insert
      // with the same name conflicts.
      _db.execSQL("CREATE UNIQUE INDEX `index_app_info_package_name` ON `app_info` (`package_name`)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_path` TEXT NOT NULL, `photo_original` TEXT NOT NULL, `icon_size` INTEGER NOT NULL)");
      // Uniqueness applies to the pair, so the same photo_path may appear with different
      // photo_original values.
      _db.execSQL("CREATE UNIQUE INDEX `index_photo_info_photo_path_photo_original` ON `photo_info` (`photo_path`, `photo_original`)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `icons_setting` (`id` INTEGER NOT NULL, `icon_size` INTEGER NOT NULL, `background_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `emoji_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assert_path` TEXT NOT NULL, `linked_pkg` TEXT NOT NULL, `checked` INTEGER NOT NULL, `emoji_group` TEXT NOT NULL, `icon_size` INTEGER NOT NULL)");
      // Because assert_path is unique, EmojiLinkedPkgUpdate addresses at most one row by path, and
      // OR REPLACE in EmojiInsertAdapter swaps out any row with the same path.
      _db.execSQL("CREATE UNIQUE INDEX `index_emoji_info_assert_path` ON `emoji_info` (`assert_path`)");
      // Room's bookkeeping table; the single row written next records the identity of this schema.
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7ada0157d332dccc8b598795e9cdc4d5\")");
   }

   @Override
   public void dropAllTables(SupportSQLiteDatabase _db) {
      // Only the four entity tables are dropped; room_master_table is left in place.
      _db.execSQL("DROP TABLE IF EXISTS `app_info`");
      _db.execSQL("DROP TABLE IF EXISTS `photo_info`");
      _db.execSQL("DROP TABLE IF EXISTS `icons_setting`");
      _db.execSQL("DROP TABLE IF EXISTS `emoji_info`");
   }

   @Override
   public void onCreate(SupportSQLiteDatabase _db) {
      // Forwards onCreate to each registered callback by index. When there is no callback list,
      // nothing runs.
      if(AppDatabase_Impl.getCallbacks(this.database) != null) {
         int _size = AppDatabase_Impl.getCallbackList(this.database).size();

         for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)AppDatabase_Impl.getRegisteredCallbacks(this.database).get(_i)).onCreate(_db);
         }
      }

   }

   @Override
   public void onOpen(SupportSQLiteDatabase _db) {
      // The opened handle is stored and invalidation tracking is set up before any callback runs,
      // so each callback's onOpen sees a prepared database object.
      AppDatabase_Impl.setDatabase(this.database, _db);
      AppDatabase_Impl.initInvalidationTracker(this.database, _db);
      if(AppDatabase_Impl.getDatabaseCallbacks(this.database) != null) {
         int _size = AppDatabase_Impl.getOpenHelperCallbacks(this.database).size();

         for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)AppDatabase_Impl.getRoomCallbacks(this.database).get(_i)).onOpen(_db);
         }
      }

   }

   @Override
   public void validateMigration(SupportSQLiteDatabase _db) {
      // Each Column holds its name, declared type, NOT NULL flag and position in the primary key,
      // where 1 means the first key column and 0 means the column is not part of the key.
      HashMap<String, Column> _columnsAppInfo = new HashMap<>(5);
      _columnsAppInfo.put("id", new Column("id", "INTEGER", true, 1));
      _columnsAppInfo.put("package_name", new Column("package_name", "TEXT", true, 0));
      _columnsAppInfo.put("app_name", new Column("app_name", "TEXT", true, 0));
      _columnsAppInfo.put("checked", new Column("checked", "INTEGER", true, 0));
      _columnsAppInfo.put("icon_size", new Column("icon_size", "INTEGER", true, 0));
      HashSet<ForeignKey> _foreignKeysAppInfo = new HashSet<>(0);
      // No foreign keys are expected, and the single index must be unique and cover package_name
      // alone.
      HashSet<Index> _indicesAppInfo = new HashSet<>(1);
      _indicesAppInfo.add(new Index("index_app_info_package_name", true, Arrays.asList(new String[]{"package_name"})));
      TableInfo _infoAppInfo = new TableInfo("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
      // Reads the table's actual columns, foreign keys and indexes from the file. equals fails on
      // any difference in type, nullability, key position or index.
      TableInfo _existingAppInfo = TableInfo.read(_db, "app_info");
      if(!_infoAppInfo.equals(_existingAppInfo)) {
         // The message shows both layouts, so the failing table can be compared straight from the
         // log.
         throw new IllegalStateException("Migration didn't properly handle app_info(com.cyrilio.rollicon.database.entity.AppEntity).\n Expected:\n" + _infoAppInfo + "\n" + " Found:\n" + _existingAppInfo);
      } else {
         // Tables are checked in the order app_info, photo_info, icons_setting, emoji_info, and
         // each check runs only if the ones before it passed.
         HashMap<String, Column> _columnsPhotoInfo = new HashMap<>(4);
         _columnsPhotoInfo.put("id", new Column("id", "INTEGER", true, 1));
         _columnsPhotoInfo.put("photo_path", new Column("photo_path", "TEXT", true, 0));
         _columnsPhotoInfo.put("photo_original", new Column("photo_original", "TEXT", true, 0));
         _columnsPhotoInfo.put("icon_size", new Column("icon_size", "INTEGER", true, 0));
         HashSet<ForeignKey> _foreignKeysPhotoInfo = new HashSet<>(0);
         HashSet<Index> _indicesPhotoInfo = new HashSet<>(1);
         // Column order in the index list matters: photo_path comes before photo_original, as in
         // the CREATE INDEX statement.
         _indicesPhotoInfo.add(new Index("index_photo_info_photo_path_photo_original", true, Arrays.asList(new String[]{"photo_path", "photo_original"})));
         TableInfo _infoPhotoInfo = new TableInfo("photo_info", _columnsPhotoInfo, _foreignKeysPhotoInfo, _indicesPhotoInfo);
         TableInfo _existingPhotoInfo = TableInfo.read(_db, "photo_info");
         if(!_infoPhotoInfo.equals(_existingPhotoInfo)) {
            throw new IllegalStateException("Migration didn't properly handle photo_info(com.cyrilio.rollicon.database.entity.PhotoEntity).\n Expected:\n" + _infoPhotoInfo + "\n" + " Found:\n" + _existingPhotoInfo);
         } else {
            HashMap<String, Column> _columnsIconsSetting = new HashMap<>(3);
            _columnsIconsSetting.put("id", new Column("id", "INTEGER", true, 1));
            _columnsIconsSetting.put("icon_size", new Column("icon_size", "INTEGER", true, 0));
            _columnsIconsSetting.put("background_path", new Column("background_path", "TEXT", true, 0));
            HashSet<ForeignKey> _foreignKeysIconsSetting = new HashSet<>(0);
            // icons_setting has no index, so an empty set is expected, and any index added to the
            // file fails the check.
            HashSet<Index> _indicesIconsSetting = new HashSet<>(0);
            TableInfo _infoIconsSetting = new TableInfo("icons_setting", _columnsIconsSetting, _foreignKeysIconsSetting, _indicesIconsSetting);
            TableInfo _existingIconsSetting = TableInfo.read(_db, "icons_setting");
            if(!_infoIconsSetting.equals(_existingIconsSetting)) {
               throw new IllegalStateException("Migration didn't properly handle icons_setting(com.cyrilio.rollicon.database.entity.SettingEntity).\n Expected:\n" + _infoIconsSetting + "\n" + " Found:\n" + _existingIconsSetting);
            } else {
               // emoji_info is the last table checked; when it matches, the method returns
               // normally.
               HashMap<String, Column> _columnsEmojiInfo = new HashMap<>(6);
               _columnsEmojiInfo.put("id", new Column("id", "INTEGER", true, 1));
               _columnsEmojiInfo.put("assert_path", new Column("assert_path", "TEXT", true, 0));
               _columnsEmojiInfo.put("linked_pkg", new Column("linked_pkg", "TEXT", true, 0));
               _columnsEmojiInfo.put("checked", new Column("checked", "INTEGER", true, 0));
               _columnsEmojiInfo.put("emoji_group", new Column("emoji_group", "TEXT", true, 0));
               _columnsEmojiInfo.put("icon_size", new Column("icon_size", "INTEGER", true, 0));
               HashSet<ForeignKey> _foreignKeysEmojiInfo = new HashSet<>(0);
               HashSet<Index> _indicesEmojiInfo = new HashSet<>(1);
               _indicesEmojiInfo.add(new Index("index_emoji_info_assert_path", true, Arrays.asList(new String[]{"assert_path"})));
               TableInfo _infoEmojiInfo = new TableInfo("emoji_info", _columnsEmojiInfo, _foreignKeysEmojiInfo, _indicesEmojiInfo);
               TableInfo _existingEmojiInfo = TableInfo.read(_db, "emoji_info");
               if(!_infoEmojiInfo.equals(_existingEmojiInfo)) {
                  throw new IllegalStateException("Migration didn't properly handle emoji_info(com.cyrilio.rollicon.database.entity.EmojiEntity).\n Expected:\n" + _infoEmojiInfo + "\n" + " Found:\n" + _existingEmojiInfo);
               }
            }
         }
      }
   }
}
