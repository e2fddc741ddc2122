/*
 * Update adapter using UPDATE OR ABORT to set mainKey and value where mainKey equals the third
 * placeholder; bind sets all three placeholders to NULL, and the constructor passes null.
 */
package com.ey.cache.roomdb.dao.old;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BaseStringEntityDaoOld_Impl$3 extends EntityDeletionOrUpdateAdapter<BaseStringEntityOld> {
    @Override
    public String createQuery() {
        final String _query = "UPDATE OR ABORT `baseStringEntity` SET `mainKey` = ?,`value` = ? WHERE `mainKey` = ?";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, BaseStringEntityOld value) {
        stmt.bindNull(1);
        stmt.bindNull(2);
        stmt.bindNull(3);
    }

    protected BaseStringEntityDaoOld_Impl$3() {
        super(null);
    }
}
