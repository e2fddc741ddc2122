/*
 * Holds a reusable delete that removes the EyBaseStringEntity rows whose mainKey equals its one
 * bound parameter.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BaseStringEntityDao_Impl$4 extends SharedSQLiteStatement {
    public BaseStringEntityDao_Impl$4(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EyBaseStringEntity where mainKey = ?";
    }
}
