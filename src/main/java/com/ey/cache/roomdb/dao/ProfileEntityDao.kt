/*
 * Holds the signed-in user's profile in the profile table, read back as a list of at most one row.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ey.cache.roomdb.entity.ProfileEntity

@Dao
interface ProfileEntityDao {
    /**
     * Returns an empty list when no profile is stored; callers must check before taking the first
     * element.
     */
    @Query("SELECT * FROM profile LIMIT 1")
     fun getProfile(): ArrayList<ProfileEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(entity: ProfileEntity): Long

    /**
     * Clears every stored profile row.
     */
    @Query("DELETE FROM profile")
     fun deleteAll()
}
