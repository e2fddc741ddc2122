/*
 * Supplies the insert statement for boarding pass rows, mapping each entity onto seven columns of
 * boarding_pass_table, and is used by the DAO's insert to write one entity.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BoardingPassEntity;

/**
 * Binds the six string fields in column order, with null fields stored as NULL, then binds
 * value.getId() as parameter 7.
 */
class BoardingPassEntityDao_Impl$1 extends EntityInsertionAdapter<BoardingPassEntity> {
    public BoardingPassEntityDao_Impl$1(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL while other ids pass through, e.g. 0 is stored
        // as NULL and 12 as 12; OR REPLACE makes a key collision overwrite the existing row.
        return "INSERT OR REPLACE INTO `boarding_pass_table` (`paxId`,`pnrNo`,`flightId`,`flightCode`,`departureDateTime`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BoardingPassEntity value) {
        if (value.getPaxId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getPaxId());
        }
        if (value.getPnr() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPnr());
        }
        if (value.getFlightId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFlightId());
        }
        if (value.getFlightCode() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFlightCode());
        }
        if (value.getDepartureDateTime() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getDepartureDateTime());
        }
        if (value.getValue() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getValue());
        }
        // The id is bound with bindLong unconditionally, so it has no null branch; the nullif in
        // the SQL handles the zero case.
        stmt.bindLong(7, value.getId());
    }
}
