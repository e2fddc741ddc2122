@file:JvmName("SeatMapResponseKt")

package com.ey.model.feature.checkin.seatMap

// Tilting stays valid only if every seat allows it for the given aircraft.
fun updateTiltingForAllSeats(seats: List<Seat>, aircraftCode: String?) {
    // Computed once before any write, so every seat gets one shared result.
    val tiltingNotAllowed = seats.any { !it.checkIfTiltingAllowed(aircraftCode = aircraftCode) }
    seats.forEach { seat -> seat.isValidForTilting = !tiltingNotAllowed }
}
