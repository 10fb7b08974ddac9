/*
 * Implements CollectData.Dao for the collect_data table on a Room database. The constructor builds
 * four reusable objects: an insert adapter, a delete-by-id adapter, an update-by-id adapter, and a
 * shared statement that clears the table. Each write method checks that it is not inside a
 * suspending transaction, opens a transaction, runs its adapter, marks the transaction successful,
 * and ends it in finally, so a thrown error rolls the write back. Each read method binds its
 * argument into a query acquired from Room. It maps cursor rows to CollectData objects, turning
 * the stored 0/1 integers back into booleans, and frees the cursor and the query in finally.
 */
package com.evveza.meiyingbrowser.model.entity.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CollectData_Dao_Impl implements CollectData.Dao {
  /**
   * Database that supplies the transactions and the query execution used by every method here.
   */
  private final RoomDatabase db;

  /**
   * Writes all six columns on insert; the nullif rule in its query decides whether the id is kept
   * or left for SQLite to assign.
   */
  private final EntityInsertionAdapter<CollectData> insertionAdapter;

  /**
   * Matches rows by id only, so the other fields of the passed entity play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<CollectData> deletionAdapter;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CollectData> updateAdapter;

  /**
   * Prepared once and lent out through acquire and release, so clear() reuses it instead of
   * compiling the DELETE on each call.
   */
  private final SharedSQLiteStatement clearStatement;

  public CollectData_Dao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, so 0 stands for "no id yet"; any other id is inserted
        // as given. OR REPLACE, as the DAO declares, overwrites the row on a key clash.
        return "INSERT OR REPLACE INTO `collect_data` (`id`,`title`,`url`,`icon`,`editor`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectData entity) {
        // Parameter indexes follow the column order in the INSERT text: 1 id, 2 title, 3 url, 4
        // icon, 5 editor, 6 selected.
        statement.bindLong(1, entity.getId());
        // Null title, url and icon are bound as SQL NULL rather than passed to bindString or
        // bindBlob.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getIcon());
        }
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0; the readers below treat
        // any non-zero value as true.
        _tmp = entity.getEditor() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getSelected() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `collect_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectData entity) {
        // Binds only the id, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as setting id to one already in use, fail the
        // statement instead of replacing another row.
        return "UPDATE OR ABORT `collect_data` SET `id` = ?,`title` = ?,`url` = ?,`icon` = ?,`editor` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.getEditor() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getSelected() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Index 7 is the WHERE key; it is the same id as index 1, so an update never moves a row
        // to a different id.
        statement.bindLong(7, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in collect_data is removed.
        final String _query = "DELETE FROM collect_data";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CollectData collect) {
    // Room throws here if the call is made inside a suspending transaction, where this blocking
    // transaction cannot be used.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, so an entity passed with id 0 learns the key SQLite
      // gave it.
      final long _result = this.insertionAdapter.insertAndReturnId(collect);
      // Without this mark, endTransaction rolls the insert back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CollectData> collect) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // All items go in under one transaction, so if one insert throws, none of the list is kept.
      this.insertionAdapter.insert(collect);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final CollectData collect) {
    // Starts at 0 and adds the adapter's count of changed rows; an entity whose id is not in the
    // table gives 0.
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      _total +=this.deletionAdapter.handle(collect);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final List<CollectData> collect) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Runs the DELETE once per item and sums the rows removed; for example, ids 3, 3 and 9, each
      // present once, give 1 + 0 + 1 = 2.
      _total +=this.deletionAdapter.handleMultiple(collect);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final CollectData collect) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Gives 1 if a row had this id and 0 if none did; a missing row is not created.
      _total +=this.updateAdapter.handle(collect);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final List<CollectData> collect) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Updates each item in turn inside one transaction; the total counts only the items whose id
      // matched a row.
      _total +=this.updateAdapter.handleMultiple(collect);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.clearStatement.release(_stmt);
    }
  }

  @Override
  public CollectData find(final String url) {
    // Returns only the first matching row; with no ORDER BY, which of several rows sharing a url
    // comes first is left to SQLite.
    final String _sql = "SELECT * FROM collect_data WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url is bound as NULL, and because url = NULL is never true in SQL, the result is then
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and the lookup throws
      // if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "editor");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final CollectData _result;
      // An empty result gives null rather than an exception, so callers must check for it.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
        }
        final boolean _tmpEditor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEditor);
        // Any non-zero stored value reads back as true.
        _tmpEditor = _tmp != 0;
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _result = new CollectData(_tmpId,_tmpTitle,_tmpUrl,_tmpIcon,_tmpEditor,_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so the cursor is closed and the query released on every
      // path, including a thrown mapping error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectData get(final long id) {
    // Uses the same row mapping as find, keyed by id; an id with no row gives null.
    final String _sql = "SELECT * FROM collect_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "editor");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final CollectData _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
        }
        final boolean _tmpEditor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEditor);
        _tmpEditor = _tmp != 0;
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _result = new CollectData(_tmpId,_tmpTitle,_tmpUrl,_tmpIcon,_tmpEditor,_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectData> getAll() {
    // With no ORDER BY, the list order is whatever SQLite returns; an empty table gives an empty
    // list, not null.
    final String _sql = "SELECT * from collect_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "editor");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // Presized to the row count, so filling the list needs no regrowth.
      final List<CollectData> _result = new ArrayList<CollectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
        }
        final boolean _tmpEditor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEditor);
        _tmpEditor = _tmp != 0;
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item = new CollectData(_tmpId,_tmpTitle,_tmpUrl,_tmpIcon,_tmpEditor,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a long, String, byte[] or
   * int-backed boolean, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
