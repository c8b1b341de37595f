/*
 * Implements photo storage on Room. Each write runs in its own transaction, using an insertion
 * adapter or shared statement built once in the constructor; statements are acquired before the
 * transaction and released in finally. getAll returns a Flowable that re-reads photo_info whenever
 * Room reports that table changed. The helpers and PhotoListCallable reach the database through
 * this object.
 */
package app.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

import io.reactivex.Flowable;

@SuppressWarnings("unchecked")
public class PhotoDaoImpl implements PhotoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PhotoEntity> insertAdapter;

    public final SharedSQLiteStatement deleteAllQuery;

    public final SharedSQLiteStatement deleteByIdQuery;

    public final SharedSQLiteStatement updateIconSizeQuery;

    /**
     * All helpers are built once here, so each call only acquires and releases a compiled
     * statement rather than compiling SQL again.
     */
    public PhotoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PhotoInsertionAdapter(this, database);
        this.deleteAllQuery = new DeleteAllPhotosQuery(this, database);
        this.deleteByIdQuery = new DeletePhotoByIdQuery(this, database);
        this.updateIconSizeQuery = new UpdatePhotoIconSizeQuery(this, database);
    }

    @Override
    public List<Long> insertPhotos(List<PhotoEntity> data) {
        // Marked successful only if the insert did not throw. endTransaction() runs on every path.
        database.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(data);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        // The statement is taken before the transaction and handed back after it in finally, whether or not
        // execution threw.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void deletePhotoByKey(long id) {
        final SupportSQLiteStatement _stmt = deleteByIdQuery.acquire();
        database.beginTransaction();
        try {
            // Binding indexes start at 1; the SQL has a single placeholder for the id.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdQuery.release(_stmt);
        }
    }

    @Override
    public void updateIconSize(int size) {
        final SupportSQLiteStatement _stmt = updateIconSizeQuery.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // The size is widened to long because bindLong is the only integer binder.
            _stmt.bindLong(_argIndex, (long) size);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateIconSizeQuery.release(_stmt);
        }
    }

    @Override
    public Flowable<List<PhotoEntity>> getAll() {
        final String _sql = "SELECT id, photo_path, photo_original, icon_size FROM photo_info";
        // The SQL has no placeholders, hence an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable emits the list and runs the callable again whenever photo_info is
        // invalidated; the callable owns the statement and releases it.
        return RxRoom.createFlowable(database, new String[]{"photo_info"}, new PhotoListCallable(this, _statement));
    }

    /**
     * Lets PhotoListCallable reach the database to run its query.
     */
    public RoomDatabase getDatabase() {
        return database;
    }
}
