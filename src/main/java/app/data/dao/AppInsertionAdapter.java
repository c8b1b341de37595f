package app.data.dao;

import a.a.c.b.b_2;
import a.a.c.b.f_2;

import com.cyrilio.rollicon.database.entity.AppEntity;

@SuppressWarnings("unchecked")
public class AppInsertionAdapter extends b_2<AppEntity> {
    public final AppDaoImpl dao;

    public AppInsertionAdapter(AppDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.a.c.a.f_2 stmt, AppEntity value) {
        stmt.a(1, value.getId());
        if (value.getPackageName() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getAppName());
        }
        final int _tmp;
        // checked is stored as 1 or 0.
        _tmp = value.getChecked() ? 1 : 0;
        stmt.a(4, (long) _tmp);
        stmt.a(5, value.getIconSize());
    }

    @Override
    public String d() {
        // nullif turns an id of 0 into NULL, so the database can assign the key. OR IGNORE skips a
        // conflicting row without failing.
        final String _query = "INSERT OR IGNORE INTO `app_info`(`id`,`package_name`,`app_name`,`checked`,`icon_size`) VALUES (nullif(?, 0),?,?,?,?)";
        return _query;
    }
}
