package app.data.dao;

import a.a.c.b.b_2;
import a.a.c.b.f_2;
import a.a.c.b.i_2;
import a.a.c.b.r;
import a.a.c.b.s;

import com.cyrilio.rollicon.database.entity.SettingEntity;

import java.util.List;

@SuppressWarnings("unchecked")
public class SettingDaoImpl implements SettingDao {
    public final f_2 database;

    public final b_2<SettingEntity> insertAdapter;

    public final s updateIconSizeQuery;

    public final s updateBackgroundQuery;

    public SettingDaoImpl(f_2 database) {
        this.database = database;
        this.insertAdapter = new SettingInsertionAdapter(this, database);
        this.updateIconSizeQuery = new UpdateSettingIconSizeQuery(this, database);
        this.updateBackgroundQuery = new UpdateSettingBackgroundQuery(this, database);
    }

    @Override
    public long insertSetting(SettingEntity data) {
        database.b();
        try {
            // j() is reached only if the insert did not throw. d() runs on every path.
            long _result = insertAdapter.a(data);
            database.j();
            return _result;
        } finally {
            database.d();
        }
    }

    @Override
    public void updateIconSize(int size) {
        // The statement is taken before b() and handed back after d() in finally, even on failure.
        final a.a.c.a.f_2 _stmt = updateIconSizeQuery.a();
        database.b();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, (long) size);
            _stmt.i();
            database.j();
        } finally {
            database.d();
            updateIconSizeQuery.a(_stmt);
        }
    }

    @Override
    public void updateBackgroundPath(String path) {
        final a.a.c.a.f_2 _stmt = updateBackgroundQuery.a();
        database.b();
        try {
            int _argIndex = 1;
            // A null path takes the one-argument overload instead of passing null as a string.
            if (path == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, path);
            }
            _stmt.i();
            database.j();
        } finally {
            database.d();
            updateBackgroundQuery.a(_stmt);
        }
    }

    @Override
    public f.a.f_2<List<SettingEntity>> getSetting() {
        // Column names must match the ones SettingListCallable looks up.
        final String _sql = "SELECT id, icon_size, background_path FROM icons_setting WHERE id = 1";
        final i_2 _statement = i_2.a(_sql, 0);
        // Names the same table as the FROM clause.
        return r.a(database, new String[]{"icons_setting"}, new SettingListCallable(this, _statement));
    }

    public f_2 getDatabase() {
        return database;
    }
}
