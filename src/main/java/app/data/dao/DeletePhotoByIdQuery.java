package app.data.dao;

import a.a.c.b.f_2;
import a.a.c.b.s;

@SuppressWarnings("unchecked")
public class DeletePhotoByIdQuery extends s {
    public final PhotoDaoImpl dao;

    public DeletePhotoByIdQuery(PhotoDaoImpl dao, f_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        // The single ? is bound by the caller as argument 1.
        final String _query = "DELETE FROM photo_info WHERE id = ?";
        return _query;
    }
}
