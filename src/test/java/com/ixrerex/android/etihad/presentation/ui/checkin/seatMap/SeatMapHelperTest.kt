/*
 * Tests SeatMapHelper's functions on hand-built seats and passengers. resolveSeatState takes a map
 * cell, the passengers and the index of the passenger in view. countChangedPaidSeats and
 * formatTotalPrice read each passenger's seat number, pre-allocated seat and price. formatPrice
 * turns a minor-unit string into a grouped amount for the given number of decimals.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.feature.checkin.Traveler
import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatPrice
import com.ey.model.feature.checkin.seatMap.SeatState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The seat map's rules: who may take a seat, how a seat shows, and what the seats cost. */
class SeatMapHelperTest {

    /**
     * held defaults to the seat number itself, so a seat counts as kept unless a different held
     * seat is passed.
     */
    private fun seat(number: String, codes: List<String> = emptyList(), selected: String? = null, held: String? = number) =
        Seat(
            cabin = "Y", isInfantAloneOnSeat = false, isInfantOnSeat = false, seatAvailabilityStatus = "available",
            seatCharacteristicsCodes = codes, seatNumber = number, selectedSeatNumber = selected,
            preAllocatedSeatNumber = held
        )

    /**
     * With no price, prices is null; otherwise there is one AED price holding the given minor-unit
     * amount.
     */
    private fun passenger(id: String, type: String, seat: Seat, price: Int? = null) = SeatMapPassenger(
        traveler = Traveler(
            gender = null, id = id, isPilgrimConfirmationProvided = null, names = null,
            passengerTypeCode = type, staffCategory = null, dateOfBirth = null
        ),
        seat = seat,
        prices = price?.let { listOf(SeatPrice("AED", it, 0)) }
    )

    /**
     * Every cell starts AVAILABLE, so a different result from resolveSeatState is the helper's own
     * decision.
     */
    private fun cell(seat: Seat) = SeatMapPresentationModel(
        seat = seat, state = SeatState.AVAILABLE, cabinType = "Y", rowNumber = "12", columnLabel = emptyList(), hasSeat = true
    )

    @Test
    fun infantsAndChildrenCannotTakeSeatsClosedToThem() {
        // The asserts below show that code "1A" closes a seat to an infant with a seat, and "IE"
        // closes one to a child.
        val noInfant = cell(seat("12A", codes = listOf("1A")))
        val noChild = cell(seat("12C", codes = listOf("IE")))
        val adult = listOf(passenger("PT1", "ADT", seat("30A")))
        val infantWithSeat = listOf(passenger("PT3", "INS", seat("30A")))
        val child = listOf(passenger("PT4", "CHD", seat("30A")))

        assertEquals(SeatState.AVAILABLE, SeatMapHelper.resolveSeatState(noInfant, adult, 0))
        assertEquals(SeatState.UNAVAILABLE, SeatMapHelper.resolveSeatState(noInfant, infantWithSeat, 0))
        // A child is not refused a seat closed only to infants.
        assertEquals(SeatState.AVAILABLE, SeatMapHelper.resolveSeatState(noInfant, child, 0))
        assertEquals(SeatState.UNAVAILABLE, SeatMapHelper.resolveSeatState(noChild, child, 0))
    }

    @Test
    fun aSeatHeldInTheBookingShowsSelectedForItsPassengerAndHighlightedForTheOthers() {
        val passengers = listOf(passenger("PT1", "ADT", seat("14A")), passenger("PT2", "ADT", seat("14B")))
        val heldByFirst = cell(seat("14A", selected = "14A"))

        // Index 0 is the passenger whose selected seat is 14A, so the cell shows SELECTED. For
        // index 1 the same cell is HIGHLIGHTED.
        assertEquals(SeatState.SELECTED, SeatMapHelper.resolveSeatState(heldByFirst, passengers, 0))
        assertEquals(SeatState.HIGHLIGHTED, SeatMapHelper.resolveSeatState(heldByFirst, passengers, 1))
    }

    @Test
    fun aPassengerWithoutASeatSeesAFreeSeatAsFree() {
        // A passenger with a null seat still sees a free cell as AVAILABLE.
        val unseated = listOf(passenger("PT1", "ADT", seat("30A")).copy(seat = null))

        assertEquals(SeatState.AVAILABLE, SeatMapHelper.resolveSeatState(cell(seat("12A")), unseated, 0))
    }

    @Test
    fun theCartCountsOnlySeatsMovedToAPricedSeat() {
        val passengers = listOf(
            // moved to a paid seat: 45.00 in minor units
            passenger("PT1", "ADT", seat("3A", held = "14A"), price = 4500),
            // moved to a free seat
            passenger("PT2", "ADT", seat("15B", held = "14B"), price = 0),
            // kept the seat it held, priced or not
            passenger("PT3", "ADT", seat("14C"), price = 3000),
        )

        // Only PT1 counts: PT2 moved to a seat priced 0, and PT3 kept its held seat.
        assertEquals(1, SeatMapHelper.countChangedPaidSeats(passengers))
        // With 2 decimals, PT1's 4500 gives 45.00, shown as "45". PT3's 3000 is left out because
        // its seat did not change.
        assertEquals("45", SeatMapHelper.formatTotalPrice(2, passengers))
        // Without PT1 no priced seat changed, so the total is "0".
        assertEquals("0", SeatMapHelper.formatTotalPrice(2, passengers.drop(1)))
        // With 2 decimals, "123450" is 1234.50, shown with a thousands separator.
        assertEquals("1,234.50", SeatMapHelper.formatPrice(2, "123450"))
    }
}
