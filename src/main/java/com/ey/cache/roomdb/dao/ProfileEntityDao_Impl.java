/*
 * Room data access implementation for user_profile_table, which pairs an integer id with a JSON
 * profile string. insert and deleteAll each run in their own transaction, which commits only after
 * setTransactionSuccessful. The delete statement is borrowed from a shared pool and returned to it
 * afterwards. getProfile reads every row into a list through DBUtil.query without opening a
 * transaction.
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

import com.ey.cache.roomdb.entity.ProfileEntity;

import java.util.ArrayList;

public final class ProfileEntityDao_Impl implements ProfileEntityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new ProfileEntityDao_Impl$1(__db);
    this.__preparedStmtOfDeleteAll = new ProfileEntityDao_Impl$2(__db);
  }

  @Override
  public long insert(final ProfileEntity profileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProfileEntity.insertAndReturnId(profileEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ArrayList<ProfileEntity> getProfile() {
    final String _sql = "SELECT * FROM user_profile_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfileJson = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_json");
      final ArrayList<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileEntity _item;
        final Integer _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          // getInt is autoboxed into the Integer, while a NULL column leaves the id null instead
          // of 0.
          _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        }
        final String _tmpProfileJson;
        if (_cursor.isNull(_cursorIndexOfProfileJson)) {
          _tmpProfileJson = null;
        } else {
          _tmpProfileJson = _cursor.getString(_cursorIndexOfProfileJson);
        }
        _item = new ProfileEntity(_tmpProfileId,_tmpProfileJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
