package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class UpdateSettingBackgroundQuery extends s {
    public final SettingDaoImpl dao;

    public UpdateSettingBackgroundQuery(SettingDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // Only the row with id 1 changes. Without that row, nothing is updated.
        final String _query = "UPDATE icons_setting SET background_path = ? WHERE id = 1";
        return _query;
    }
}
