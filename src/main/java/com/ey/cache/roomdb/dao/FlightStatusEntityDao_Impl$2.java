/*
 * Shared, reusable statement that removes every row of flight_status_table; it has no
 * placeholders, so callers acquire it and execute it without binding anything.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FlightStatusEntityDao_Impl$2 extends SharedSQLiteStatement {
      public FlightStatusEntityDao_Impl$2(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flight_status_table";
        return _query;
      }
    }
