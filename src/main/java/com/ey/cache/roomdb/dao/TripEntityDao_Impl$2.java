/*
 * Reusable statement that empties trip_table; deleteAll acquires it, runs it in a transaction, and
 * releases it afterwards.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TripEntityDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        final String _query = "DELETE FROM trip_table";
        return _query;
    }

    public TripEntityDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
