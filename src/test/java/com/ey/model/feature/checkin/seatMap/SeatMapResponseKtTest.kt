/*
 * Checks updateTiltingForAllSeats, which sets isValidForTilting in place on every seat of a list.
 */
package com.ey.model.feature.checkin.seatMap

import org.junit.Assert.assertEquals
import org.junit.Test

class SeatMapResponseKtTest {
    /**
     * Builds an available cabin Y seat with no infant and the given characteristic codes.
     */
    private fun seat(vararg codes: String) = Seat(
        cabin = "Y", isInfantAloneOnSeat = false, isInfantOnSeat = false,
        seatAvailabilityStatus = "available", seatCharacteristicsCodes = codes.toList()
    )

    @Test
    fun oneBlockedSeatOrRestrictedAircraftStopsTiltingForAll() {
        val seats = listOf(seat("A"), seat("W", "J"), seat("W"))
        // The second seat carries code J, which turns tilting off for every seat, not only its
        // own.
        updateTiltingForAllSeats(seats, aircraftCode = null)
        assertEquals(listOf(false, false, false), seats.map { it.isValidForTilting })

        val free = listOf(seat("A"), seat("W"))
        updateTiltingForAllSeats(free, aircraftCode = "320")
        assertEquals(listOf(true, true), free.map { it.isValidForTilting })

        // The same list is reused, so the earlier true values are overwritten with false for a
        // restricted aircraft code.
        updateTiltingForAllSeats(free, aircraftCode = AircraftType.restrictedTiltingAircraftCodes.first())
        assertEquals(listOf(false, false), free.map { it.isValidForTilting })
    }
}
