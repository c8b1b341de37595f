/*
 * Holds the single AppDatabase for the process together with its four DAOs. The static block
 * creates the lazy database from AppDatabaseFactory and then asks it for each DAO, so loading this
 * class builds the database.
 */
package app.data.dao;

import com.cyrilio.rollicon.database.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DatabaseHolder {

    public static final KProperty[] $$delegatedProperties;

    public static final DatabaseHolder INSTANCE;

    public static final Lazy instance;

    public static final AppDao appDao;
    public static final PhotoDao photoDao;
    public static final SettingDao settingDao;
    public static final EmojiDao emojiDao;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), "instance",
                "getInstance()Lcom/cyrilio/rollicon/database/AppDatabase;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
        INSTANCE = new DatabaseHolder();
        // This must be assigned before the DAO lines below, which call getInstance and would
        // otherwise read a null field. The lazy runs the factory on the first getValue and caches
        // the result for later calls.
        instance = LazyKt.lazy(AppDatabaseFactory.INSTANCE);
        appDao = INSTANCE.getInstance().getAppDao();
        photoDao = INSTANCE.getInstance().getPhotoDao();
        settingDao = INSTANCE.getInstance().getSettingDao();
        emojiDao = INSTANCE.getInstance().getEmojiDao();
    }

    public final AppDatabase getInstance() {
        return (AppDatabase) instance.getValue();
    }
}
