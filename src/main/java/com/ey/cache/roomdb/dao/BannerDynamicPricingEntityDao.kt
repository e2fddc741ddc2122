package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.BannerDynamicPricingEntity

@Dao
interface BannerDynamicPricingEntityDao {
    /**
     * Reads the row saved last, whatever its bannerTypeKey.
     */
    @Query("SELECT * FROM banner_dynamic_pricing ORDER BY rowid DESC LIMIT 1")
    fun get(): BannerDynamicPricingEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BannerDynamicPricingEntity): Long

     /**
      * Returns 0 or 1, as bannerTypeKey is the primary key.
      */
     @Query("SELECT COUNT(*) FROM banner_dynamic_pricing WHERE bannerTypeKey = 'BANNERS'")
    fun count(): Int
}
