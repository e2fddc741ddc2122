/*
 * Supplies the insert statement for banner pricing rows. It binds the entity's banner type key to
 * the bannerPricingKey column and its value to the value column, with NULL for null fields.
 */
package com.ey.cache.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity;

class BannerDynamicPricingEntityDao_Impl$1 extends EntityInsertionAdapter<BannerDynamicPricingEntity> {
    public BannerDynamicPricingEntityDao_Impl$1(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // An insert that collides on a unique or primary key replaces the existing row instead of
        // aborting.
        return "INSERT OR REPLACE INTO `banner_dynamic_pricing_table` (`bannerPricingKey`,`value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, BannerDynamicPricingEntity value) {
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
