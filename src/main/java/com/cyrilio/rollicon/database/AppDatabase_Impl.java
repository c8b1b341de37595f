/*
 * Concrete Room database behind AppDatabase. createOpenHelper wraps a RoomOpenHelper, built with a
 * SchemaCallback and two schema hashes, in an SQLite helper from the configured factory.
 * createInvalidationTracker names the four tables whose changes reach observers, and
 * clearAllTables empties the same tables together. Each DAO is created on first request and then
 * reused, with locking so concurrent callers share one instance. The static methods give callers
 * outside the class the base class's callback list, its database field and its invalidation setup.
 */
package com.cyrilio.rollicon.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import app.data.dao.AppDao;
import app.data.dao.AppDaoImpl;
import app.data.dao.EmojiDao;
import app.data.dao.EmojiDaoImpl;
import app.data.dao.PhotoDao;
import app.data.dao.PhotoDaoImpl;
import app.data.dao.SchemaCallback;
import app.data.dao.SettingDao;
import app.data.dao.SettingDaoImpl;

import java.util.List;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked null check in the getters see a DAO that another thread has fully
     * built.
     */
    public volatile AppDao _appDao;

    public volatile PhotoDao _photoDao;

    public volatile SettingDao _settingDao;

    public volatile EmojiDao _emojiDao;

    /**
     * These six methods all return the same mCallbacks list inherited from RoomDatabase.
     */
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getRegisteredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDatabaseCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenHelperCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getRoomCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the opened database on the instance and returns the same reference.
     */
    public static SupportSQLiteDatabase setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
        return database;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares these two hash strings with the identity recorded in the
        // database file when it opens, so they have to change together with the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaCallback(this, 1),
                "7ada0157d332dccc8b598795e9cdc4d5", "d978e816d7eb89deba8e821a08a03a62");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory from the configuration picks the SQLite implementation; a null name from the
        // configuration gives an in-memory database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These names must match the entity tables exactly; writes to a table not listed here
        // reach no observer.
        return new InvalidationTracker(this, "app_info","photo_info","icons_setting","emoji_info");
    }

    @Override
    public void clearAllTables() {
        // Empties the four entity tables in one transaction.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back all four.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `app_info`");
            _db.execSQL("DELETE FROM `photo_info`");
            _db.execSQL("DELETE FROM `icons_setting`");
            _db.execSQL("DELETE FROM `emoji_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AppDao getAppDao() {
        // Double-checked creation. The fast path reads the volatile field without a lock; inside
        // synchronized(this) the field is tested again, so two threads that both pass the first
        // check never build two AppDaoImpl instances.
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                if(_appDao == null) {
                    _appDao = new AppDaoImpl(this);
                }
                return _appDao;
            }
        }
    }

    @Override
    public EmojiDao getEmojiDao() {
        // Same double-checked creation as getAppDao, for EmojiDaoImpl.
        if (_emojiDao != null) {
            return _emojiDao;
        } else {
            synchronized(this) {
                if(_emojiDao == null) {
                    _emojiDao = new EmojiDaoImpl(this);
                }
                return _emojiDao;
            }
        }
    }

    @Override
    public PhotoDao getPhotoDao() {
        // Same double-checked creation, for PhotoDaoImpl.
        if (_photoDao != null) {
            return _photoDao;
        } else {
            synchronized(this) {
                if(_photoDao == null) {
                    _photoDao = new PhotoDaoImpl(this);
                }
                return _photoDao;
            }
        }
    }

    @Override
    public SettingDao getSettingDao() {
        // Same double-checked creation, for SettingDaoImpl.
        if (_settingDao != null) {
            return _settingDao;
        } else {
            synchronized(this) {
                if(_settingDao == null) {
                    _settingDao = new SettingDaoImpl(this);
                }
                return _settingDao;
            }
        }
    }
}
