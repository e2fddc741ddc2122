/*
 * Reusable statement that sets value on rows matching pnrKey; the first placeholder takes the new
 * value and the second takes the key.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TripEntityDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        final String _query = "UPDATE trip_table SET value= ? where pnrKey= ?";
        return _query;
    }

    public TripEntityDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
