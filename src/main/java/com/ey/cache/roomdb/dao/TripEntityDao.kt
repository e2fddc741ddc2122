package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.TripEntity

@Dao
interface TripEntityDao {
    @Query("SELECT * FROM trips where tripKey = :tripKey LIMIT 1")
    fun getByTripKey(tripKey: String): TripEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tripsEntity: TripEntity): Long

    /**
     * Binds tripNumber to the pnrKey column; 0 means this exact value is not stored for that PNR.
     */
    @Query("SELECT COUNT(*) FROM trips WHERE pnrKey = :tripNumber AND value = :value ")
    fun countByKeys(tripNumber: String, value: String): Int

    /**
     * Returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tripsEntities: List<TripEntity>): List<Long>

    /**
     * Newest id first.
     */
    @Query("SELECT * FROM trips ORDER BY id DESC")
     fun getAll(): ArrayList<TripEntity>

    /**
     * Returns rows deleted; an empty list matches nothing.
     */
    @Query("DELETE FROM trips WHERE id IN (:ids)")
     fun deleteByIds(ids: ArrayList<Long>): Int

    @Query("SELECT COUNT(*) FROM trips")
    fun count(): Int
}
