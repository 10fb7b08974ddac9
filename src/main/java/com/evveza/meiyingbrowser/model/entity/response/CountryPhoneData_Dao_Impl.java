/*
 * Room data access for rows of the countryCode table. The constructor builds two reusable
 * adapters, one for INSERT and one for UPDATE. Each adapter binds the eight entity fields to
 * statement parameters in column order. Every write method wraps its adapter call in a
 * transaction, and the read method maps each cursor row back into a CountryPhoneData. All methods
 * block the calling thread, and each first asserts that it is not inside a suspending transaction.
 */
package com.evveza.meiyingbrowser.model.entity.response;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryPhoneData_Dao_Impl implements CountryPhoneData.Dao {
  // Database that both adapters and the read query run against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<CountryPhoneData> __insertionAdapterOfCountryPhoneData;

  private final EntityDeletionOrUpdateAdapter<CountryPhoneData> __updateAdapterOfCountryPhoneData;

  public CountryPhoneData_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryPhoneData = new EntityInsertionAdapter<CountryPhoneData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 gets a database-assigned id,
        // while any other id is stored as given. OR ABORT makes a conflicting row, such as a
        // duplicate id, fail the statement with an exception instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `countryCode` (`id`,`userOrder`,`chinese_name`,`chinese_traditional_name`,`country_code`,`english_name`,`phone_code`,`emoji`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryPhoneData value) {
        // Indices follow the column list in the query, from 1 for id to 8 for emoji. Only emoji is
        // checked for null; the other strings are bound directly, so they must not be null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserOrder());
        stmt.bindString(3, value.getChinese_name());
        stmt.bindString(4, value.getChinese_traditional_name());
        stmt.bindString(5, value.getCountry_code());
        stmt.bindString(6, value.getEnglish_name());
        stmt.bindString(7, value.getPhone_code());
        if (value.getEmoji() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmoji());
        }
      }
    };
    this.__updateAdapterOfCountryPhoneData = new EntityDeletionOrUpdateAdapter<CountryPhoneData>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 set every column, id included, and parameter 9 selects the row by id.
        // An entity whose id has no row updates nothing.
        return "UPDATE OR ABORT `countryCode` SET `id` = ?,`userOrder` = ?,`chinese_name` = ?,`chinese_traditional_name` = ?,`country_code` = ?,`english_name` = ?,`phone_code` = ?,`emoji` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryPhoneData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserOrder());
        stmt.bindString(3, value.getChinese_name());
        stmt.bindString(4, value.getChinese_traditional_name());
        stmt.bindString(5, value.getCountry_code());
        stmt.bindString(6, value.getEnglish_name());
        stmt.bindString(7, value.getPhone_code());
        if (value.getEmoji() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmoji());
        }
        // The same id is bound again for the WHERE clause, so this update never changes a row's
        // key.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void createCode(CountryPhoneData codes) {
    // Fails if called inside a suspending transaction, which this blocking call cannot take part
    // in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryPhoneData.insert(codes);
      // Reached only if the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void createCodes(List<CountryPhoneData> codes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the rows one by one inside a single transaction. If any row aborts, the exception
      // skips setTransactionSuccessful and the whole list is rolled back; an empty list writes
      // nothing.
      __insertionAdapterOfCountryPhoneData.insert(codes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CountryPhoneData> getAllCountryCode() {
    // Rows come back sorted by userOrder ascending, so orders 3, 1, 2 return as 1, 2, 3. Rows with
    // equal userOrder have no set order among them.
    final String _sql = "SELECT * from countryCode ORDER BY userOrder";
    // The query takes no bound arguments; the pooled query object is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and the lookup throws if a column is
      // missing, so a schema without one of these columns fails here and not partway through the
      // rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "userOrder");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese_name");
      final int _cursorIndexOfChineseTraditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese_traditional_name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfPhoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_code");
      final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CountryPhoneData> _result = new ArrayList<CountryPhoneData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CountryPhoneData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserOrder;
        _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
        final String _tmpChinese_name;
        _tmpChinese_name = _cursor.getString(_cursorIndexOfChineseName);
        final String _tmpChinese_traditional_name;
        _tmpChinese_traditional_name = _cursor.getString(_cursorIndexOfChineseTraditionalName);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        final String _tmpEnglish_name;
        _tmpEnglish_name = _cursor.getString(_cursorIndexOfEnglishName);
        final String _tmpPhone_code;
        _tmpPhone_code = _cursor.getString(_cursorIndexOfPhoneCode);
        final String _tmpEmoji;
        // emoji is the only column the code treats as nullable, so a NULL becomes a null field
        // instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfEmoji)) {
          _tmpEmoji = null;
        } else {
          _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
        }
        _item = new CountryPhoneData(_tmpId,_tmpUserOrder,_tmpChinese_name,_tmpChinese_traditional_name,_tmpCountry_code,_tmpEnglish_name,_tmpPhone_code,_tmpEmoji);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even if mapping a row throws, so the cursor is closed and the pooled query
      // is handed back in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCodes(List<CountryPhoneData> codes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity by id within one transaction. The count of changed rows is discarded,
      // so callers cannot tell which entities matched no row.
      __updateAdapterOfCountryPhoneData.handleMultiple(codes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to a long or a string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
