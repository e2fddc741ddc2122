/*
 * Insertion adapter that writes a RecentSearchEntity into recent_search_entity_table with INSERT
 * OR REPLACE, so a row that conflicts on a unique or primary key is replaced.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.RecentSearchEntity;

class RecentSearchEntityDao_Impl$1 extends EntityInsertionAdapter<RecentSearchEntity> {
      public RecentSearchEntityDao_Impl$1(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_search_entity_table` (`timeStampKey`,`value`) VALUES (?,?)";
      }

@Override
      public void bind(final SupportSQLiteStatement stmt, final RecentSearchEntity value) {
        // timeStampKey is bound as a string at placeholder 1 and value at placeholder 2; either
        // one is bound as SQL NULL when absent.
        if (value.getTimeStampKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimeStampKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    }
