/*
 * Holds a reusable delete that removes the baggage status rows whose key equals its single bound
 * parameter.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BaggageStatusEntityDao_Impl$3 extends SharedSQLiteStatement {
    public BaggageStatusEntityDao_Impl$3(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM baggage_status_table WHERE pnrSegmentOnDKey = ?";
    }
}
