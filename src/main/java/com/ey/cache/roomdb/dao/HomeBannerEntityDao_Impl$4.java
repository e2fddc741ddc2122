/*
 * Shared statement that deletes the home_page_banner_table rows whose bannerTypeKey equals its
 * single bound argument.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HomeBannerEntityDao_Impl$4 extends SharedSQLiteStatement {
      public HomeBannerEntityDao_Impl$4(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM home_page_banner_table where bannerTypeKey= ?";
        return _query;
      }
    }
