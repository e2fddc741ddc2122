/*
 * Shared UPDATE statement that sets value on rows matching a bannerTypeKey; placeholder 1 is the
 * new value and placeholder 2 is the key, the order in which updateValue binds them.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HomeBannerEntityDao_Impl$2 extends SharedSQLiteStatement {
      public HomeBannerEntityDao_Impl$2(RoomDatabase db) {
        super(db);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE home_page_banner_table SET value= ? where bannerTypeKey= ?";
        return _query;
      }
    }
