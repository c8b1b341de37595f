package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class UpdateSettingIconSizeQuery extends s {
    public final SettingDaoImpl dao;

    public UpdateSettingIconSizeQuery(SettingDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // Only the row with id 1 changes. Without that row, nothing is updated.
        final String _query = "UPDATE icons_setting SET icon_size = ? WHERE id = 1";
        return _query;
    }
}
