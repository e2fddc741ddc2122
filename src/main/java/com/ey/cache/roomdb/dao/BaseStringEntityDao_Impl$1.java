/*
 * Supplies an insert-or-replace statement for the EyBaseStringEntity table, writing the mainKey
 * and value columns from two positional parameters; on a key collision the existing row is
 * replaced.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BaseStringEntity;

class BaseStringEntityDao_Impl$1 extends EntityInsertionAdapter<BaseStringEntity> {
    public BaseStringEntityDao_Impl$1(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `EyBaseStringEntity` (`mainKey`,`value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BaseStringEntity value) {
        // No entity fields are read; every parameter is bound as NULL.
        stmt.bindNull(1);
        stmt.bindNull(2);
    }
}
