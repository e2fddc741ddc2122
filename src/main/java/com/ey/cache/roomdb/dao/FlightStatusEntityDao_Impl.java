/*
 * Room data access implementation for flight_status_table. The constructor builds one insertion
 * adapter and one shared delete statement on the same RoomDatabase. Each write runs inside a
 * transaction that commits only once setTransactionSuccessful has been called, and a finally block
 * ends that transaction. findByPnrKey runs a fresh RoomSQLiteQuery and maps each cursor row to a
 * FlightStatusEntity by column name. assertNotSuspendingTransaction is called before each database
 * access.
 */
package com.ey.cache.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.FlightStatusEntity;

import java.util.ArrayList;

public final class FlightStatusEntityDao_Impl implements FlightStatusEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FlightStatusEntity> __insertionAdapterOfFlightStatusEntity;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public FlightStatusEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightStatusEntity = new FlightStatusEntityDao_Impl$1(__db);
    this.__preparedStmtOfDelete = new FlightStatusEntityDao_Impl$2(__db);
  }

  @Override
  public long insert(final FlightStatusEntity flightStatusEntity) {
    // Returns the row id from insertAndReturnId; if the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFlightStatusEntity.insertAndReturnId(flightStatusEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
      // The statement goes back to the shared pool even when the delete throws, so later calls can
      // reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ArrayList<FlightStatusEntity> findByPnrKey(final String pnrKey) {
    final String _sql = "SELECT * FROM flight_status_table where pnrOriginDestinationKey= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pnrKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnrKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up once by name; getColumnIndexOrThrow throws if either column is
      // absent from the result.
      final int _cursorIndexOfPnrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrOriginDestinationKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final ArrayList<FlightStatusEntity> _result = new ArrayList<FlightStatusEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FlightStatusEntity _item;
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
        _item = new FlightStatusEntity(_tmpPnrKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, on normal and
      // exceptional exit alike.
      _cursor.close();
      _statement.release();
    }
  }
}
