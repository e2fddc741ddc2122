/*
 * Supplies Room's single-entity delete for the EyBaseStringEntity table, matching rows on mainKey
 * through one parameter.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BaseStringEntity;

class BaseStringEntityDao_Impl$2 extends EntityDeletionOrUpdateAdapter<BaseStringEntity> {
    public BaseStringEntityDao_Impl$2(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The key column appears once, so the adapter's bind must fill exactly parameter 1.
        return "DELETE FROM `EyBaseStringEntity` WHERE `mainKey` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BaseStringEntity value) {
        // No entity fields are read; the key is bound as NULL.
        stmt.bindNull(1);
    }
}
