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
     * Sets value on the row whose pnrKey is tripNumber; returns the rows changed, 0 when no row
     * has that PNR.
     */
    @Query("UPDATE trip_table SET value= :value where pnrKey= :tripNumber")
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
    @Query("DELETE FROM trip_table WHERE pnrKey IN (:ids)")
     fun deleteByIds(ids: ArrayList<String>): Int

    /**
     * Returns rows deleted.
     */
    @Query("DELETE FROM trip_table")
    fun deleteAll(): Int
}
