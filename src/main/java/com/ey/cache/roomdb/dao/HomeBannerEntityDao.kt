/*
 * Caches home-banner payloads in home_banner, one row per bannerTypeKey, with reads, in-place
 * value updates, upserts and a full wipe.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.HomeBannerEntity

@Dao
interface HomeBannerEntityDao {
    /**
     * Returns null when no banner has that key.
     */
    @Query("SELECT * FROM home_banner WHERE bannerTypeKey = :bannerTypeKey LIMIT 1")
    fun getByBannerTypeKey(bannerTypeKey: String): HomeBannerEntity?

    @Query("UPDATE home_banner SET value = :value WHERE bannerTypeKey = :bannerTypeKey")
    fun updateValue(bannerTypeKey: String, value: String): Int

    /**
     * REPLACE overwrites the row with the same bannerTypeKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: HomeBannerEntity): Long

    @Query("SELECT COUNT(*) FROM home_banner")
    fun count(): Int

    /**
     * Returns the number of rows removed, 0 on an empty table.
     */
    @Query("DELETE FROM home_banner")
    fun deleteAll(): Int
}
