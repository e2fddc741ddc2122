/*
 * Stores recent searches in recent_search, listed highest id first, with single-row removal by id.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.RecentSearchEntity

@Dao
interface RecentSearchEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RecentSearchEntity): Long

    /**
     * Returns an empty list when nothing is stored.
     */
    @Query("SELECT * FROM recent_search ORDER BY id DESC")
    fun getAll(): ArrayList<RecentSearchEntity>

    /**
     * Returns 1 when the row existed and 0 when no row has that id.
     */
    @Query("DELETE FROM recent_search WHERE id = :id")
    fun deleteById(id: Long): Int
}
