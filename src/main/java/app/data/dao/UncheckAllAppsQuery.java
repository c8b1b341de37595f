package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class UncheckAllAppsQuery extends s {
    public final AppDaoImpl dao;

    public UncheckAllAppsQuery(AppDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // Rows already at 0 are not matched, so only checked rows are written.
        final String _query = "UPDATE app_info SET checked = 0 WHERE checked = 1";
        return _query;
    }
}
