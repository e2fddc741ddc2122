/*
 * Room data access implementation for recent_search_entity_table. Entries are written through an
 * INSERT OR REPLACE adapter, pruned by a shared statement that removes rows below a timestamp
 * threshold, and read back newest first. Each write runs in a transaction that commits only after
 * setTransactionSuccessful and is ended in a finally block.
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

import com.ey.cache.roomdb.entity.RecentSearchEntity;

import java.util.ArrayList;

public final class RecentSearchEntityDao_Impl implements RecentSearchEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RecentSearchEntity> __insertionAdapterOfRecentSearchEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecentSearchEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchEntity = new RecentSearchEntityDao_Impl$1(__db);
    this.__preparedStmtOfDeleteById = new RecentSearchEntityDao_Impl$2(__db);
  }

  @Override
  public long insert(final RecentSearchEntity recentSearchEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentSearchEntity.insertAndReturnId(recentSearchEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long timeStampKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStampKey);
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
      // The statement is released back to the shared pool even when execution throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public ArrayList<RecentSearchEntity> getAll() {
    final String _sql = "SELECT * FROM recent_search_entity_table ORDER BY timeStampKey DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up once by name; a missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfTimeStampKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final ArrayList<RecentSearchEntity> _result = new ArrayList<RecentSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentSearchEntity _item;
        final String _tmpTimeStampKey;
        if (_cursor.isNull(_cursorIndexOfTimeStampKey)) {
          _tmpTimeStampKey = null;
        } else {
          _tmpTimeStampKey = _cursor.getString(_cursorIndexOfTimeStampKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new RecentSearchEntity(_tmpTimeStampKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to Room's pool, whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
