/*
 * One boarding pass row per insert, tied to a booking by the required pnr, with nullable
 * passenger, flight, departure and payload fields.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "boarding_pass",
)
/**
 * Only pnr is non-null; leaving id at 0 lets Room assign a fresh autoincrement key on insert.
 */
data class BoardingPassEntity(
    val paxId: String?,
    val pnr: String,
    val flightId: String?,
    val flightCode: String?,
    val departureDateTime: String?,
    val value: String?,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
