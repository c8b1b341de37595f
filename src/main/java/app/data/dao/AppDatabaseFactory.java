/*
 * Builds the app's Room database, a file named app-db opened with the application context, with
 * LoggingDatabaseCallback attached to log creation and opens. Each invoke builds a new instance;
 * DatabaseHolder wraps INSTANCE in lazy so the build happens there once.
 */
package app.data.dao;

import com.cyrilio.rollicon.RollApplication;
import com.cyrilio.rollicon.database.AppDatabase;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function0<AppDatabase> {

    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    @Override
    public final AppDatabase invoke() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(RollApplication.getAppContext(), AppDatabase.class,
                "app-db");
        builder.addCallback(new LoggingDatabaseCallback());
        return builder.build();
    }

    public AppDatabaseFactory() {
        super(0);
    }
}
