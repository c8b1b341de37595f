package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class UpdateAppCheckedQuery extends s {
    public final AppDaoImpl dao;

    public UpdateAppCheckedQuery(AppDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // Argument 1 is checked as 0 or 1, argument 2 is the app id.
        final String _query = "UPDATE app_info SET checked = ? WHERE id = ?";
        return _query;
    }
}
