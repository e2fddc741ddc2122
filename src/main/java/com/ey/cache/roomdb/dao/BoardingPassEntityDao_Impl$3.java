/*
 * Holds a reusable delete that removes every boarding pass row whose pnrNo equals the one bound
 * parameter.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BoardingPassEntityDao_Impl$3 extends SharedSQLiteStatement {
    public BoardingPassEntityDao_Impl$3(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM boarding_pass_table where pnrNo= ?";
    }
}
