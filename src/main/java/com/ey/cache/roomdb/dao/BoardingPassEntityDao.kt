package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.BoardingPassEntity

@Dao
interface BoardingPassEntityDao {
    
    /**
     * With several matches Room returns only the first, which is the highest departureDateTime;
     * the column is a string, so order is by text comparison.
     */
    @Query("SELECT * FROM boarding_pass WHERE pnr = :pnr AND paxId = :paxId ORDER BY departureDateTime DESC")
    fun findByPnrAndPaxId(pnr: String, paxId: String): BoardingPassEntity?
    
    @Query("SELECT * FROM boarding_pass WHERE pnr = :pnr")
    fun findByPnr(pnr: String): ArrayList<BoardingPassEntity>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(boardingPassEntity: BoardingPassEntity): Long
    
    @Query("DELETE FROM boarding_pass WHERE pnr = :pnr")
    fun deleteByPnr(pnr: String)
    
    /**
     * Counts passes across all PNRs, not one booking.
     */
    @Query("SELECT COUNT(*) FROM boarding_pass")
    fun count(): Int
}
