/*
 * Declares a second Room database at version 1 holding only BaseStringEntityOld, with no DAOs.
 */
package com.ey.cache.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ey.cache.roomdb.dao.old.BaseStringEntityOld

@Database(
    entities = [
        BaseStringEntityOld::class
    ],
    version = 1,
    exportSchema = false
)
abstract class EyDatabaseOld : RoomDatabase() {

    companion object
}
