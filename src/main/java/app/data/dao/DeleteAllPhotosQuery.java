package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class DeleteAllPhotosQuery extends s {
    public final PhotoDaoImpl dao;

    public DeleteAllPhotosQuery(PhotoDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        final String _query = "DELETE FROM photo_info";
        // No WHERE clause, so every photo_info row is deleted.
        return _query;
    }
}
