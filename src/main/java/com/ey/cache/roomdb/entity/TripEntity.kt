/*
 * Room row storing one trip value, keyed by a caller-supplied PNR string.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TripEntity(
    @PrimaryKey(autoGenerate = false)
    val pnrKey: String,
    val value: String?
) {
    companion object
}
