/*
 * Maps a TripEntity into trip_table with INSERT OR REPLACE, so an insert that clashes on a unique
 * key replaces the existing row instead of failing.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.TripEntity;

class TripEntityDao_Impl$1 extends EntityInsertionAdapter<TripEntity> {
    @Override
    public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `trip_table` (`pnrKey`,`value`) VALUES (?,?)";
        return _query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // Index 1 is pnrKey and index 2 is value, in the column order of the query; a null field
        // binds SQL NULL instead of calling bindString.
        if (value.getPnrKey() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getPnrKey());
        }
        if (value.getValue() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getValue());
        }
    }

    public TripEntityDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
