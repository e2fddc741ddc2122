/*
 * Supplies Room's single-entity update for the EyBaseStringEntity table. Parameters 1 and 2 are
 * the new mainKey and value, and parameter 3 is the key that picks the row to change.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BaseStringEntity;

class BaseStringEntityDao_Impl$3 extends EntityDeletionOrUpdateAdapter<BaseStringEntity> {
    public BaseStringEntityDao_Impl$3(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error rather
        // than replace rows.
        return "UPDATE OR ABORT `EyBaseStringEntity` SET `mainKey` = ?,`value` = ? WHERE `mainKey` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BaseStringEntity value) {
        // No entity fields are read; every parameter is bound as NULL.
        stmt.bindNull(1);
        stmt.bindNull(2);
        stmt.bindNull(3);
    }
}
