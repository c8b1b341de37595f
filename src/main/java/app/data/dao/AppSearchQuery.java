package app.data.dao;

import com.cyrilio.rollicon.database.entity.AppEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * App rows: all of them, the checked ones that go into the pool, or those whose name holds a text.
 */
public final class AppSearchQuery {

    public static Flowable<List<AppEntity>> queryAll() {
        return DatabaseHolder.appDao.loadAll();
    }

    public static Flowable<List<AppEntity>> queryChecked() {
        return DatabaseHolder.appDao.getCheckedApps();
    }

    public static Flowable<List<AppEntity>> search(String text) {
        return DatabaseHolder.appDao.search(text);
    }
}
