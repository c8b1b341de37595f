package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class DeleteAppByIdQuery extends s {
    public final AppDaoImpl dao;

    public DeleteAppByIdQuery(AppDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // The single ? is the app id, bound as argument 1.
        final String _query = "DELETE FROM app_info WHERE id = ?";
        return _query;
    }
}
