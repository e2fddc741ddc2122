/*
 * Room DAO that EyDatabase hands out but that declares no queries or writes.
 */
package com.ey.cache.roomdb.dao

import androidx.room.Dao

@Dao
interface BaseStringEntityDao
