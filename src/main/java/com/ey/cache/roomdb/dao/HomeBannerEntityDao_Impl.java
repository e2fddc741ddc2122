/*
 * Room data access implementation for home_page_banner_table, keyed by bannerTypeKey. The
 * constructor creates one insertion adapter and three shared statements on the same RoomDatabase:
 * update by key, delete everything and delete by key. Each write acquires its statement, binds its
 * arguments, runs it inside a transaction and releases it in a finally block. getByBannerTypeKey
 * reads a single row by key and returns null when no row is found.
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

import com.ey.cache.roomdb.entity.HomeBannerEntity;

public final class HomeBannerEntityDao_Impl implements HomeBannerEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HomeBannerEntity> __insertionAdapterOfHomeBannerEntity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateValue;

  /**
   * Holds the statement that deletes every row; count() is the method that runs it.
   */
  public final SharedSQLiteStatement __preparedStmtOfCount;

  /**
   * Holds the delete-by-key statement, which deleteAll() binds to a fixed key.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeBannerEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeBannerEntity = new HomeBannerEntityDao_Impl$1(__db);
    this.__preparedStmtOfUpdateValue = new HomeBannerEntityDao_Impl$2(__db);
    this.__preparedStmtOfCount = new HomeBannerEntityDao_Impl$3(__db);
    this.__preparedStmtOfDeleteAll = new HomeBannerEntityDao_Impl$4(__db);
  }

  @Override
  public long insert(final HomeBannerEntity homeBannerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHomeBannerEntity.insertAndReturnId(homeBannerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateValue(final String bannerTypeKey, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValue.acquire();
    int _argIndex = 1;
    // bindString gets no null check here, so both value and bannerTypeKey must be non-null.
    _stmt.bindString(_argIndex, value);
    _argIndex = 2;
    _stmt.bindString(_argIndex, bannerTypeKey);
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
  public int count() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCount.acquire();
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
      __preparedStmtOfCount.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Only the destination banner rows are removed.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, "destination_banner");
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

  @Override
  public HomeBannerEntity getByBannerTypeKey(final String bannerTypeKey) {
    final String _sql = "SELECT * FROM home_page_banner_table where bannerTypeKey= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bannerTypeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bannerTypeKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBannerTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerTypeKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final HomeBannerEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpBannerTypeKey;
        if (_cursor.isNull(_cursorIndexOfBannerTypeKey)) {
          _tmpBannerTypeKey = null;
        } else {
          _tmpBannerTypeKey = _cursor.getString(_cursorIndexOfBannerTypeKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new HomeBannerEntity(_tmpBannerTypeKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
