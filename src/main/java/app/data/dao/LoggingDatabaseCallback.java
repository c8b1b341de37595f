/*
 * Logs under the DatabaseUtil tag when Room creates the database and on each open, after the base
 * callback has run. A null db throws before anything is logged.
 */
package app.data.dao;

import android.util.Log;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingDatabaseCallback extends RoomDatabase.Callback {

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        super.onCreate(db);
        Log.i("DatabaseUtil", "onCreate");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        super.onOpen(db);
        Log.i("DatabaseUtil", "onOpen");
    }
}
