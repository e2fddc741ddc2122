/*
 * Shared statement deleting baseStringEntity rows whose mainKey equals its one placeholder, built
 * with a null database.
 */
package com.ey.cache.roomdb.dao.old;

import androidx.room.SharedSQLiteStatement;

class BaseStringEntityDaoOld_Impl$4 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        final String _query = "DELETE FROM baseStringEntity where mainKey = ?";
        return _query;
    }

    protected BaseStringEntityDaoOld_Impl$4() {
        super(null);
    }
}
