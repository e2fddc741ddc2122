/*
 * Insert adapter for BaseStringEntityOld that writes mainKey and value into baseStringEntity with
 * INSERT OR REPLACE; its constructor passes null to the superclass instead of a database.
 */
package com.ey.cache.roomdb.dao.old;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class BaseStringEntityDaoOld_Impl$1 extends EntityInsertionAdapter<BaseStringEntityOld> {
    @Override
    public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `baseStringEntity` (`mainKey`,`value`) VALUES (?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, BaseStringEntityOld value) {
        // Both columns are always bound as null.
        stmt.bindNull(1);
        stmt.bindNull(2);
    }

    protected BaseStringEntityDaoOld_Impl$1() {
        super(null);
    }
}
