/*
 * Room entity class with no declared columns, the only table of EyDatabaseOld.
 */
package com.ey.cache.roomdb.dao.old

import androidx.room.Entity

@Entity
class BaseStringEntityOld {
    companion object
}
