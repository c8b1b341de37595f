package app.data.dao;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.List;

/**
 * Emoji table access. Each write runs between database.b() and d(), with j() reached only when the
 * write did not throw.
 */
public class EmojiDaoImpl implements EmojiDao {
  public final a.a.c.b.f_2 database;

  public final a.a.c.b.b_2<EmojiEntity> insertionAdapter;

  public final a.a.c.b.s deleteByIdStatement;

  public final a.a.c.b.s updateCheckedStatement;

  public final a.a.c.b.s updateLinkedPkgStatement;

  public final a.a.c.b.s deleteAllStatement;

  public EmojiDaoImpl(a.a.c.b.f_2 database) {
      this.database = database;
      this.insertionAdapter = new EmojiInsertAdapter(this, database);
      this.deleteByIdStatement = new AppIconSizeUpdate(this, database);
      this.updateCheckedStatement = new EmojiCheckedUpdate(this, database);
      this.updateLinkedPkgStatement = new EmojiLinkedPkgUpdate(this, database);
      this.deleteAllStatement = new EmojiUncheckAllUpdate(this, database);
  }

  /**
   * Lets EmojiQueryCallable run its query on this DAO's database.
   */
  public static a.a.c.b.f_2 getDatabase(EmojiDaoImpl dao) {
      return dao.database;
  }

  @Override
  public f.a.f_2<List<EmojiEntity>> observeAll() {
      // Only rows with checked = 1 are included.
      final a.a.c.b.i_2 _statement = a.a.c.b.i_2.a("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE checked = 1", 0);
      return a.a.c.b.r.a(database, new String[]{"emoji_info"}, new EmojiListCallableSecond(this,_statement));
  }

  @Override
  public List<Long> insertAll(List<EmojiEntity> emojis) {
      database.b();
      try {
        // If the adapter throws, j() is skipped and d() still runs.
        List<Long> _result = insertionAdapter.a(emojis);
        database.j();
        return _result;
      } finally {
          database.d();
      }
  }

  @Override
  public f.a.f_2<List<EmojiEntity>> observeByGroup(String assertPath) {
      // Filters on assert_path; observeSearch is the one that filters on emoji_group.
      final a.a.c.b.i_2 _statement = a.a.c.b.i_2.a("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE assert_path = ?", 1);
      int _argIndex = 1;
      // A null path is bound through the one-argument a(index) overload rather than as a string.
      if (assertPath == null) {
          _statement.a(_argIndex);
      } else {
          _statement.a(_argIndex, assertPath);
      }
      return a.a.c.b.r.a(database, new String[]{"emoji_info"}, new EmojiQueryCallable(this,_statement));
  }

  @Override
  public void deleteById(int id) {
      // The statement is taken from its holder before b() and handed back in finally, even when
      // execution throws.
      final a.a.c.a.f_2 _stmt = deleteByIdStatement.a();
      database.b();
      try {
          _stmt.a(1, id);
          _stmt.i();
          database.j();
      } finally {
          database.d();
          deleteByIdStatement.a(_stmt);
      }
  }

  @Override
  public void updateChecked(long id, boolean newStatus) {
      final a.a.c.a.f_2 _stmt = updateCheckedStatement.a();
      database.b();
      try {
          int _tmp;
          _tmp = newStatus ? 1 : 0;
          // Index 1 takes the flag as 1 or 0 and index 2 the id; this order must match the
          // placeholders of the statement in updateCheckedStatement.
          _stmt.a(1, _tmp);
          _stmt.a(2, id);
          _stmt.i();
          database.j();
      } finally {
          database.d();
          updateCheckedStatement.a(_stmt);
      }
  }

  @Override
  public void updateLinkedPkg(String assertPath, String newPkg) {
      final a.a.c.a.f_2 _stmt = updateLinkedPkgStatement.a();
      database.b();
      try {
          // newPkg goes to index 1 and assertPath to index 2, the reverse of the parameter order.
          int _argIndex = 1;
          if (newPkg == null) {
              _stmt.a(_argIndex);
          } else {
              _stmt.a(_argIndex, newPkg);
          }
          _argIndex = 2;
          if (assertPath == null) {
              _stmt.a(_argIndex);
          } else {
              _stmt.a(_argIndex, assertPath);
          }
          _stmt.i();
          database.j();
      } finally {
          database.d();
          updateLinkedPkgStatement.a(_stmt);
      }
  }

  @Override
  public void uncheckAll() {
      final a.a.c.a.f_2 _stmt = deleteAllStatement.a();
      database.b();
      try {
          // No arguments are bound; the statement held in deleteAllStatement runs as is.
          _stmt.i();
          database.j();
      } finally {
          database.d();
          deleteAllStatement.a(_stmt);
      }
  }

  @Override
  public f.a.f_2<List<EmojiEntity>> observeSearch(String emojiGroup) {
      // Filters on emoji_group; null is bound through a(index) as in observeByGroup.
      final a.a.c.b.i_2 _statement = a.a.c.b.i_2.a("SELECT id, assert_path, linked_pkg, checked, emoji_group, icon_size FROM emoji_info WHERE emoji_group = ?", 1);
      int _argIndex = 1;
      if (emojiGroup == null) {
          _statement.a(_argIndex);
      } else {
          _statement.a(_argIndex, emojiGroup);
      }
      return a.a.c.b.r.a(database, new String[]{"emoji_info"}, new EmojiListCallableFirst(this,_statement));
  }
}
