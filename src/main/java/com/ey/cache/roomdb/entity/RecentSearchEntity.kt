/*
 * Room row for one recent search, keyed by a caller-supplied timestamp string.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecentSearchEntity(
    @PrimaryKey(autoGenerate = false)
    val timeStampKey: String,
    val value: String?
) {
    companion object
}
