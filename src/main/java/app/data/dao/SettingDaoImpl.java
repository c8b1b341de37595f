/*
 * Implements settings storage on Room around the row with id 1: getSetting and both updates
 * address only that row, so updates change nothing until insert has stored a row with id 1. Each
 * write runs in its own transaction with a statement or adapter built once in the constructor and,
 * for updates, released in finally. getSetting returns a Flowable that re-reads icons_setting
 * whenever it changes.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.List;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class SettingDaoImpl implements SettingDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SettingEntity> insertAdapter;

    public final SharedSQLiteStatement updateIconSizeQuery;

    public final SharedSQLiteStatement updateBackgroundQuery;

    /**
     * The helpers are built once here and reused, so no call compiles SQL again.
     */
    public SettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SettingInsertionAdapter(this, database);
        this.updateIconSizeQuery = new UpdateSettingIconSizeQuery(this, database);
        this.updateBackgroundQuery = new UpdateSettingBackgroundQuery(this, database);
    }

    @Override
    public long insert(SettingEntity data) {
        database.beginTransaction();
        try {
            // Marked successful only if the insert did not throw. endTransaction() runs on every path.
            long _result = insertAdapter.insertAndReturnId(data);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateIconSize(int size) {
        // The statement is taken before the transaction and handed back after it in finally, even on failure.
        final SupportSQLiteStatement _stmt = updateIconSizeQuery.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // The size is widened to long for bindLong at placeholder 1.
            _stmt.bindLong(_argIndex, (long) size);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateIconSizeQuery.release(_stmt);
        }
    }

    @Override
    public void updatePath(String path) {
        // The statement writes background_path into the row with id 1.
        final SupportSQLiteStatement _stmt = updateBackgroundQuery.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // A null path takes bindNull instead of passing null as a string.
            if (path == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, path);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateBackgroundQuery.release(_stmt);
        }
    }

    @Override
    public Flowable<List<SettingEntity>> getSetting() {
        // Only the row with id 1 is read; before insert stores such a row the emitted list is
        // empty.
        final String _sql = "SELECT id, icon_size, background_path FROM icons_setting WHERE id = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable re-runs the callable whenever icons_setting is invalidated; the callable
        // owns and releases the statement.
        return RxRoom.createFlowable(database, new String[]{"icons_setting"}, new SettingListCallable(this, _statement));
    }

    /**
     * Lets SettingListCallable reach the database to run its query.
     */
    public RoomDatabase getDatabase() {
        return database;
    }
}
