package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;

/**
 * Implements BaseStringEntityDao with no fields and no query methods of its own.
 */
public final class BaseStringEntityDao_Impl implements BaseStringEntityDao {
  public BaseStringEntityDao_Impl(RoomDatabase __db) {
    // The adapters and statement are created but not kept.
    new BaseStringEntityDao_Impl$1(__db);
    new BaseStringEntityDao_Impl$2(__db);
    new BaseStringEntityDao_Impl$3(__db);
    new BaseStringEntityDao_Impl$4(__db);
  }
}
