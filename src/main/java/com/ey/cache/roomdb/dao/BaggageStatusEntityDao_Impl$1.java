/*
 * Supplies the insert statement for baggage status rows and binds an entity's key and value to its
 * two parameters, writing NULL for any null field.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BaggageStatusEntity;

class BaggageStatusEntityDao_Impl$1 extends EntityInsertionAdapter<BaggageStatusEntity> {
    public BaggageStatusEntityDao_Impl$1(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that collides on a unique or primary key overwrite the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `baggage_status_table` (`pnrSegmentOnDKey`,`value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BaggageStatusEntity value) {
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
}
