/*
 * Caches one flight-status payload per PNR in flight_status; insert with REPLACE overwrites the
 * earlier row for the same pnrKey.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.FlightStatusEntity

@Dao
interface FlightStatusEntityDao {
    /**
     * Since pnrKey is the primary key, the list holds at most one row and is empty when none
     * match.
     */
    @Query("SELECT * FROM flight_status WHERE pnrKey = :pnrKey")
    fun findByPnrKey(pnrKey: String): ArrayList<FlightStatusEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userEntity: FlightStatusEntity): Long

    @Query("SELECT COUNT(*) FROM flight_status")
    fun count(): Int
}
