/*
 * Deletion adapter whose statement removes baseStringEntity rows by mainKey; bind sets its single
 * placeholder to NULL for every entity, and the constructor passes null upward.
 */
package com.ey.cache.roomdb.dao.old;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BaseStringEntityDaoOld_Impl$2 extends EntityDeletionOrUpdateAdapter<BaseStringEntityOld> {
    @Override
    public String createQuery() {
        final String _query = "DELETE FROM `baseStringEntity` WHERE `mainKey` = ?";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, BaseStringEntityOld value) {
        stmt.bindNull(1);
    }

    protected BaseStringEntityDaoOld_Impl$2() {
        super(null);
    }
}
