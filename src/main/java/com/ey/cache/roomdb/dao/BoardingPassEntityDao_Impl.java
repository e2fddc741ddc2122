/*
 * Caches boarding passes in boarding_pass_table through Room. The constructor builds one insertion
 * adapter and two shared delete statements that every call reuses, one for a single PNR and one
 * for the whole table. Writes run inside a transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls them back, and each acquired
 * statement is released in a finally block. Reads bind their arguments into a pooled query and map
 * each cursor row to an entity column by column. They then close the cursor and release the query.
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

import com.ey.cache.roomdb.entity.BoardingPassEntity;

import java.util.ArrayList;

public final class BoardingPassEntityDao_Impl implements BoardingPassEntityDao {
  public final RoomDatabase __db;

  /**
   * Shared by all insert calls; it binds an entity into the insert-or-replace statement.
   */
  public final EntityInsertionAdapter<BoardingPassEntity> __insertionAdapterOfBoardingPassEntity;

  /**
   * Statement deleting every row; count uses it to empty the table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement deleting rows by pnrNo, with its parameter bound per call in deleteByPnr.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPnr;

  public BoardingPassEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoardingPassEntity = new BoardingPassEntityDao_Impl$1(__db);
    this.__preparedStmtOfDeleteAll = new BoardingPassEntityDao_Impl$2(__db);
    this.__preparedStmtOfDeleteByPnr = new BoardingPassEntityDao_Impl$3(__db);
  }

  @Override
  public long insert(final BoardingPassEntity boardingPass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row ID of the written row, or -1 if SQLite reports the insert failed.
      final long _result = __insertionAdapterOfBoardingPassEntity.insertAndReturnId(boardingPass);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BoardingPassEntity findByPnrAndPaxId(final String pnr, final String paxId) {
    // A row matches when either its pnrNo equals pnr or its paxId equals paxId, so one argument
    // matching is enough.
    final String _sql = "SELECT * FROM boarding_pass_table where pnrNo= ? OR paxId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL; under SQL equality NULL matches no row, so that side of
    // the OR selects nothing.
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    _argIndex = 2;
    if (paxId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paxId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once before reading rows; a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfPaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "paxId");
      final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrNo");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
      final int _cursorIndexOfFlightCode = CursorUtil.getColumnIndexOrThrow(_cursor, "flightCode");
      final int _cursorIndexOfDepartureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDateTime");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BoardingPassEntity _result;
      // Only the first row the cursor yields is mapped; with no ORDER BY, which of several matches
      // comes first is up to SQLite, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpPaxId;
        if (_cursor.isNull(_cursorIndexOfPaxId)) {
          _tmpPaxId = null;
        } else {
          _tmpPaxId = _cursor.getString(_cursorIndexOfPaxId);
        }
        final String _tmpPnr;
        if (_cursor.isNull(_cursorIndexOfPnr)) {
          _tmpPnr = null;
        } else {
          _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        final String _tmpFlightCode;
        if (_cursor.isNull(_cursorIndexOfFlightCode)) {
          _tmpFlightCode = null;
        } else {
          _tmpFlightCode = _cursor.getString(_cursorIndexOfFlightCode);
        }
        final String _tmpDepartureDateTime;
        if (_cursor.isNull(_cursorIndexOfDepartureDateTime)) {
          _tmpDepartureDateTime = null;
        } else {
          _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfDepartureDateTime);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmpId;
        // id is read as a plain int with no null check, unlike the string columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new BoardingPassEntity(_tmpPaxId,_tmpPnr,_tmpFlightId,_tmpFlightCode,_tmpDepartureDateTime,_tmpValue,_tmpId);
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
  public ArrayList<BoardingPassEntity> findByPnr(final String pnr) {
    // Unlike findByPnrAndPaxId, this returns every row whose pnrNo equals pnr, in the order SQLite
    // yields them.
    final String _sql = "SELECT * FROM boarding_pass_table where pnrNo= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "paxId");
      final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrNo");
      final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
      final int _cursorIndexOfFlightCode = CursorUtil.getColumnIndexOrThrow(_cursor, "flightCode");
      final int _cursorIndexOfDepartureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDateTime");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count up front; an unmatched pnr yields an empty list, never
      // null.
      final ArrayList<BoardingPassEntity> _result = new ArrayList<BoardingPassEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once, e.g. three rows
      // give three calls returning true and a fourth returning false.
      while(_cursor.moveToNext()) {
        final BoardingPassEntity _item;
        final String _tmpPaxId;
        if (_cursor.isNull(_cursorIndexOfPaxId)) {
          _tmpPaxId = null;
        } else {
          _tmpPaxId = _cursor.getString(_cursorIndexOfPaxId);
        }
        final String _tmpPnr;
        if (_cursor.isNull(_cursorIndexOfPnr)) {
          _tmpPnr = null;
        } else {
          _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
        }
        final String _tmpFlightId;
        if (_cursor.isNull(_cursorIndexOfFlightId)) {
          _tmpFlightId = null;
        } else {
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
        }
        final String _tmpFlightCode;
        if (_cursor.isNull(_cursorIndexOfFlightCode)) {
          _tmpFlightCode = null;
        } else {
          _tmpFlightCode = _cursor.getString(_cursorIndexOfFlightCode);
        }
        final String _tmpDepartureDateTime;
        if (_cursor.isNull(_cursorIndexOfDepartureDateTime)) {
          _tmpDepartureDateTime = null;
        } else {
          _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfDepartureDateTime);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new BoardingPassEntity(_tmpPaxId,_tmpPnr,_tmpFlightId,_tmpFlightCode,_tmpDepartureDateTime,_tmpValue,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPnr(final String pnr) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so a failed delete still returns it to the cache.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPnr.acquire();
    int _argIndex = 1;
    if (pnr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pnr);
    }
    try {
      __db.beginTransaction();
      try {
        // The removed-row count is dropped, so callers cannot tell whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPnr.release(_stmt);
    }
  }

  @Override
  public int count() {
    __db.assertNotSuspendingTransaction();
    // count takes no argument and binds nothing: it executes the delete-all statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows the delete removed, e.g. 4 when the table held four boarding
        // passes, leaving the table empty.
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
}
