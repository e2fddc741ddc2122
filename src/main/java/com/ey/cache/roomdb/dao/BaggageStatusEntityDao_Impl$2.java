/*
 * Holds the SQL that clears every row of the baggage status table, for reuse as a shared prepared
 * statement.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BaggageStatusEntityDao_Impl$2 extends SharedSQLiteStatement {
    public BaggageStatusEntityDao_Impl$2(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM baggage_status_table";
    }
}
