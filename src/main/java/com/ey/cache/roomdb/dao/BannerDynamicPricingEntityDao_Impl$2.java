/*
 * Holds the SQL that deletes every row of the banner pricing table, reused through Room's shared
 * statement cache.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BannerDynamicPricingEntityDao_Impl$2 extends SharedSQLiteStatement {
    public BannerDynamicPricingEntityDao_Impl$2(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_dynamic_pricing_table";
    }
}
