/*
 * Shared statement without arguments that deletes every row of user_profile_table.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ProfileEntityDao_Impl$2 extends SharedSQLiteStatement {
      public ProfileEntityDao_Impl$2(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_profile_table";
        return _query;
      }
    }
