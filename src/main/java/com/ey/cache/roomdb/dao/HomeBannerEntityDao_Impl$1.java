/*
 * Insertion adapter that writes a HomeBannerEntity into home_page_banner_table with INSERT OR
 * REPLACE, so a row that conflicts on a unique or primary key is replaced.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.HomeBannerEntity;

class HomeBannerEntityDao_Impl$1 extends EntityInsertionAdapter<HomeBannerEntity> {
      public HomeBannerEntityDao_Impl$1(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_page_banner_table` (`bannerTypeKey`,`value`) VALUES (?,?)";
      }

@Override
      public void bind(final SupportSQLiteStatement stmt, final HomeBannerEntity value) {
        // Placeholder 1 takes bannerTypeKey and placeholder 2 takes value, matching the column
        // list; a null field is bound as SQL NULL.
        if (value.getBannerTypeKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBannerTypeKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    }
