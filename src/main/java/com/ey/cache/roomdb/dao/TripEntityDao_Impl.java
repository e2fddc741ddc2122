/*
 * Reads and writes trip_table rows, each a pnrKey and a value string, through the one RoomDatabase
 * passed in. The constructor builds the insert adapter and the two reusable statements once, and
 * every call shares them. Each write runs in its own transaction: it begins, executes, marks the
 * transaction successful, and ends it in finally, so an exception skips the success mark and the
 * work rolls back. Reads bind a RoomSQLiteQuery, run it through DBUtil.query, and turn each row
 * into a TripEntity, keeping null columns as null. The cursor is closed and the query released in
 * finally.
 */
package com.ey.cache.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.TripEntity;

import java.util.ArrayList;
import java.util.List;

public final class TripEntityDao_Impl implements TripEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  /**
   * Shared compiled DELETE; it is acquired before use and released in finally so the next call can
   * take it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared compiled UPDATE used by countByKeys; the value is bound first, then the pnrKey.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateValue;

  public TripEntityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEntity = new TripEntityDao_Impl$1(__db);
    this.__preparedStmtOfDeleteAll = new TripEntityDao_Impl$2(__db);
    this.__preparedStmtOfUpdateValue = new TripEntityDao_Impl$3(__db);
  }

  @Override
  public long insert(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns; under OR REPLACE, a row clashing on a unique key is
      // removed before the new one goes in.
      final long _result = __insertionAdapterOfTripEntity.insertAndReturnId(trip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<TripEntity> tripList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order; one transaction covers the whole list, so all of
      // it commits or all of it rolls back.
      List<Long> _result = __insertionAdapterOfTripEntity.insertAndReturnIdsList(tripList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByIds(final ArrayList<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM trip_table WHERE pnrKey IN (");
    // Writes one placeholder per id, comma-separated, so three ids give IN (?,?,?); ids must be
    // non-null because size() is called on it.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite placeholders are 1-based, so binding starts at 1 and advances once per id, null ids
    // included.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens, and only the execution
    // runs inside it; the result is the number of rows deleted.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally hands the statement back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs the UPDATE from TripEntityDao_Impl$3, setting value on rows whose pnrKey matches, and
   * returns how many rows changed, for example 0 when no row has that key.
   */
  @Override
  public int countByKeys(final String pnrKey, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValue.acquire();
    _stmt.bindString(1, value);
    // A null pnrKey binds NULL, and because pnrKey = NULL is never true in SQL, the update then
    // changes 0 rows.
    if (pnrKey == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, pnrKey);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateValue.release(_stmt);
    }
  }

  @Override
  public ArrayList<TripEntity> getAll() {
    final String _sql = "SELECT * FROM trip_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name, throwing if a column is absent, and are
      // reused for every row.
      final int _cursorIndexOfPnrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Sized from the row count; an empty table yields an empty list, not null.
      final ArrayList<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripEntity _item;
        final String _tmpPnrKey;
        if (_cursor.isNull(_cursorIndexOfPnrKey)) {
          _tmpPnrKey = null;
        } else {
          _tmpPnrKey = _cursor.getString(_cursorIndexOfPnrKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new TripEntity(_tmpPnrKey, _tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TripEntity getByTripKey(final String pnrKey) {
    final String _sql = "SELECT * FROM trip_table where pnrKey= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pnrKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pnrKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPnrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final TripEntity _result;
      // Only the first matching row is read; with no match, including a null pnrKey, the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpPnrKey;
        if (_cursor.isNull(_cursorIndexOfPnrKey)) {
          _tmpPnrKey = null;
        } else {
          _tmpPnrKey = _cursor.getString(_cursorIndexOfPnrKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new TripEntity(_tmpPnrKey, _tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
