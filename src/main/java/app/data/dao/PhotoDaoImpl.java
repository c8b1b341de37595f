package app.data.dao;

import a.a.c.b.b_2;
import a.a.c.b.f_2;
import a.a.c.b.i_2;
import a.a.c.b.r;
import a.a.c.b.s;

import com.cyrilio.rollicon.database.entity.PhotoEntity;

import java.util.List;

@SuppressWarnings("unchecked")
public class PhotoDaoImpl implements PhotoDao {
    public final f_2 database;

    public final b_2<PhotoEntity> insertAdapter;

    public final s deleteAllQuery;

    public final s deleteByIdQuery;

    public final s updateIconSizeQuery;

    public PhotoDaoImpl(f_2 database) {
        this.database = database;
        this.insertAdapter = new PhotoInsertionAdapter(this, database);
        this.deleteAllQuery = new DeleteAllPhotosQuery(this, database);
        this.deleteByIdQuery = new DeletePhotoByIdQuery(this, database);
        this.updateIconSizeQuery = new UpdateAppIconSizeQuery(this, database);
    }

    @Override
    public List<Long> insertPhotos(List<PhotoEntity> data) {
        // j() is reached only if the insert did not throw. d() runs on every path.
        database.b();
        try {
            List<Long> _result = insertAdapter.a(data);
            database.j();
            return _result;
        } finally {
            database.d();
        }
    }

    @Override
    public void deleteAllPhotos() {
        // The statement is taken before b() and handed back after d() in finally, whether or not
        // execution threw.
        final a.a.c.a.f_2 _stmt = deleteAllQuery.a();
        database.b();
        try {
            _stmt.i();
            database.j();
        } finally {
            database.d();
            deleteAllQuery.a(_stmt);
        }
    }

    @Override
    public void deletePhotoByKey(long id) {
        final a.a.c.a.f_2 _stmt = deleteByIdQuery.a();
        database.b();
        try {
            // SQL parameters start at 1. Index 1 is the ? in WHERE id = ?.
            int _argIndex = 1;
            _stmt.a(_argIndex, id);
            _stmt.i();
            database.j();
        } finally {
            database.d();
            deleteByIdQuery.a(_stmt);
        }
    }

    @Override
    public void deletePhotoById(int size) {
        final a.a.c.a.f_2 _stmt = updateIconSizeQuery.a();
        database.b();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, (long) size);
            _stmt.i();
            database.j();
        } finally {
            database.d();
            updateIconSizeQuery.a(_stmt);
        }
    }

    @Override
    public f.a.f_2<List<PhotoEntity>> observePhotos() {
        // Column names must match the ones PhotoListCallable looks up, or getColumnIndexOrThrow
        // fails.
        final String _sql = "SELECT id, photo_path, photo_original, icon_size FROM photo_info";
        final i_2 _statement = i_2.a(_sql, 0);
        // Names the same table as the FROM clause.
        return r.a(database, new String[]{"photo_info"}, new PhotoListCallable(this, _statement));
    }

    public f_2 getDatabase() {
        return database;
    }
}
