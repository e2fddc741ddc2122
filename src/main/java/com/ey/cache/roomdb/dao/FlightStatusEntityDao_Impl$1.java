/*
 * Insertion adapter that writes a FlightStatusEntity into flight_status_table with INSERT OR
 * REPLACE, so a row that conflicts on a unique or primary key is replaced instead of failing.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.FlightStatusEntity;

class FlightStatusEntityDao_Impl$1 extends EntityInsertionAdapter<FlightStatusEntity> {
      public FlightStatusEntityDao_Impl$1(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flight_status_table` (`pnrOriginDestinationKey`,`value`) VALUES (?,?)";
      }

@Override
      public void bind(final SupportSQLiteStatement stmt, final FlightStatusEntity value) {
        // Placeholder 1 takes getPnrKey for the pnrOriginDestinationKey column and placeholder 2
        // takes value; a null field is bound as SQL NULL instead of going to bindString.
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
