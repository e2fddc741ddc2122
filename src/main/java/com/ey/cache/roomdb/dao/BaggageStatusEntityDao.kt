/*
 * Caches one baggage-status payload per PNR in baggage_status. pnrKey is the primary key, so
 * insert with REPLACE overwrites an earlier row for that PNR, and countByPnrKey can only return 0
 * or 1.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.BaggageStatusEntity

@Dao
interface BaggageStatusEntityDao {
    @Query("SELECT * FROM baggage_status WHERE pnrKey = :pnrKey LIMIT 1")
    fun getByPnrKey(pnrKey: String): BaggageStatusEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BaggageStatusEntity): Long

    @Query("SELECT COUNT(*) FROM baggage_status WHERE pnrKey = :pnrKey")
    fun countByPnrKey(pnrKey: String): Int
}
