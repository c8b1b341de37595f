package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class UpdateAppIconSizeQuery extends s {
    public final PhotoDaoImpl dao;

    public UpdateAppIconSizeQuery(PhotoDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // No WHERE clause, so every app_info row gets the same icon_size.
        final String _query = "UPDATE app_info SET icon_size = ?";
        return _query;
    }
}
