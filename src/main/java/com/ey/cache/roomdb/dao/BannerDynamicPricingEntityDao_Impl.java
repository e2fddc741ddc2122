/*
 * Stores and reads banner pricing rows through Room. insert writes one entity inside a
 * transaction. count runs the shared delete-all statement and reports how many rows it removed,
 * and get reads back a single row. The adapter and statement are created once in the constructor
 * and reused by every call, so each use must pair acquire with release.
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

import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity;

public final class BannerDynamicPricingEntityDao_Impl implements BannerDynamicPricingEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BannerDynamicPricingEntity> __insertionAdapterOfBannerDynamicPricingEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannerDynamicPricingEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerDynamicPricingEntity = new BannerDynamicPricingEntityDao_Impl$1(__db);
    this.__preparedStmtOfDeleteAll = new BannerDynamicPricingEntityDao_Impl$2(__db);
  }

  @Override
  public long insert(final BannerDynamicPricingEntity banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite row ID; if setTransactionSuccessful is not reached,
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfBannerDynamicPricingEntity.insertAndReturnId(banner);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so it is executed right after acquire; the outer finally
    // releases it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows of the table and returns their number, e.g. 3 when the table held three
        // rows.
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
  public BannerDynamicPricingEntity get() {
    final String _sql = "SELECT * FROM banner_dynamic_pricing_table";
    // Zero argument slots: the query selects the whole table with no filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBannerTypeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerPricingKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final BannerDynamicPricingEntity _result;
      // Only the first row the cursor yields is returned, and with no ORDER BY the choice among
      // several rows is left to SQLite; an empty table gives null.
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
        _result = new BannerDynamicPricingEntity(_tmpBannerTypeKey,_tmpValue);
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
