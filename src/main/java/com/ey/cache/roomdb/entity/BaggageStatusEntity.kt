/*
 * One cached baggage-status payload per PNR: pnrKey is the primary key and value is a nullable
 * string.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "baggage_status"
)
data class BaggageStatusEntity(
    @PrimaryKey val pnrKey: String,
    val value: String?
)
