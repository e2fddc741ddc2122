/*
 * Reads and writes the baggage status table through Room. Each method first checks that the caller
 * is not inside a suspending transaction. Writes then run in a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls them back. The insert adapter and the
 * keyed delete statement are built once in the constructor and shared by every call. The select
 * builds a pooled query per call and releases it together with its cursor.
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

import com.ey.cache.roomdb.entity.BaggageStatusEntity;

public final class BaggageStatusEntityDao_Impl implements BaggageStatusEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BaggageStatusEntity> __insertionAdapterOfBaggageStatusEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public BaggageStatusEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaggageStatusEntity = new BaggageStatusEntityDao_Impl$1(__db);
    // The delete-all statement is created but not kept.
    new BaggageStatusEntityDao_Impl$2(__db);
    this.__preparedStmtOfDeleteByKey = new BaggageStatusEntityDao_Impl$3(__db);
  }

  @Override
  public long insert(final BaggageStatusEntity baggageStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row ID of the written row, or -1 when SQLite reports
      // that the insert failed.
      final long _result = __insertionAdapterOfBaggageStatusEntity.insertAndReturnId(baggageStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByPnrKey(final String pnrKey) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is already in use; the outer
    // finally returns it with release even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, pnrKey);
    try {
      __db.beginTransaction();
      try {
        // Runs the keyed delete and returns how many rows it removed, e.g. 1 when one row held the
        // key and 0 when none did.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public BaggageStatusEntity getByPnrKey(final String pnrKey) {
    final String _sql = "SELECT * FROM baggage_status_table WHERE pnrSegmentOnDKey = ?";
    // Takes a pooled query with one argument slot; release in the finally returns it to the pool
    // after the cursor is closed.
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
      final int _cursorIndexOfPnrKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrSegmentOnDKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final BaggageStatusEntity _result;
      // Only the first row is read; an empty result returns null.
      if(_cursor.moveToFirst()) {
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
        _result = new BaggageStatusEntity(_tmpPnrKey,_tmpValue);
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
