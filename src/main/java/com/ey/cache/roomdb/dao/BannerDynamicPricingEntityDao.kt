/*
 * Caches a single dynamic-pricing banner payload in banner_dynamic_pricing, always addressed by
 * the fixed key BANNERS.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity

@Dao
interface BannerDynamicPricingEntityDao {
    /**
     * Returns null when no BANNERS row exists; rows stored under other keys are never read here.
     */
    @Query("SELECT * FROM banner_dynamic_pricing WHERE bannerTypeKey = 'BANNERS' LIMIT 1")
    fun get(): BannerDynamicPricingEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BannerDynamicPricingEntity): Long

     /**
      * Yields 0 or 1, because bannerTypeKey is the primary key.
      */
     @Query("SELECT COUNT(*) FROM banner_dynamic_pricing WHERE bannerTypeKey = 'BANNERS'")
    fun count(): Int
}
