/*
 * Room DAO for the old database's string entity; it declares no queries or writes.
 */
package com.ey.cache.roomdb.dao.old

import androidx.room.Dao

@Dao
interface BaseStringEntityDaoOld
