package app.data.dao;

import a.a.c.b.b_2;
import a.a.c.b.f_2;

import com.cyrilio.rollicon.database.entity.SettingEntity;

@SuppressWarnings("unchecked")
public class SettingInsertionAdapter extends b_2<SettingEntity> {
    public final SettingDaoImpl dao;

    public SettingInsertionAdapter(SettingDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.a.c.a.f_2 stmt, SettingEntity value) {
        // Indexes 1 to 3 follow the column order in the INSERT statement.
        stmt.a(1, value.getId());
        stmt.a(2, value.getIconSize());
        if (value.getBackgroundPath() == null) {
            // A null path uses the one-argument overload instead of passing null.
            stmt.a(3);
        } else {
            stmt.a(3, value.getBackgroundPath());
        }
    }

    @Override
    public String d() {
        // OR REPLACE makes a row with an existing id replace that row instead of failing.
        final String _query = "INSERT OR REPLACE INTO `icons_setting`(`id`,`icon_size`,`background_path`) VALUES (?,?,?)";
        return _query;
    }
}
