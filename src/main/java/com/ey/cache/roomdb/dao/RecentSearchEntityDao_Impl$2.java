/*
 * Shared statement that deletes the recent_search_entity_table rows whose timeStampKey is less
 * than its single bound argument.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class RecentSearchEntityDao_Impl$2 extends SharedSQLiteStatement {
      public RecentSearchEntityDao_Impl$2(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_entity_table WHERE timeStampKey < ?";
        return _query;
      }
    }
