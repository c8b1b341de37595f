/*
 * Declares the Room database as four abstract DAO getters, for app, emoji, photo and setting data;
 * the concrete class supplies the instances.
 */
package com.cyrilio.rollicon.database;

import android.arch.persistence.room.RoomDatabase;

import app.data.dao.AppDao;
import app.data.dao.EmojiDao;
import app.data.dao.PhotoDao;
import app.data.dao.SettingDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AppDao getAppDao();

    public abstract EmojiDao getEmojiDao();

    public abstract PhotoDao getPhotoDao();

    public abstract SettingDao getSettingDao();
}
