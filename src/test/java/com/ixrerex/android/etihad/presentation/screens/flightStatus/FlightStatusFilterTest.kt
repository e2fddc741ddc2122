/*
 * Checks that FlightStatusViewModel.filterData keeps only the flights whose departure falls on the
 * selected day in the origin airport's own time zone. The test builds flights with UTC departures
 * from airports in different zones and sets the selected day on the shared holder before
 * filtering. It also checks that an error result passes through unchanged.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Aircraft
import com.ixrerex.android.etihad.data.network.openapimodels.Airline
import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformation
import com.ixrerex.android.etihad.data.network.openapimodels.FlightInfo
import com.ixrerex.android.etihad.data.network.openapimodels.Schedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The flight list asked for around the selected day keeps the flights leaving that day at their origin. */
class FlightStatusFilterTest {
    /**
     * Puts the code into every text slot and passes the zone last, so the only thing that varies
     * between airports is the zone used to find the local day.
     */
    private fun airport(iata: String, zone: String) = AirportInformation(iata, iata, emptyList(), "", "", iata, iata, zone)

    /**
     * One Schedule, parsed from the UTC departure, fills all three schedule slots, and the
     * destination is always London. The only inputs that vary are the id, the origin and the
     * departure time.
     */
    private fun flight(id: String, origin: AirportInformation, departsUtc: String) = Schedule(LocalDateTime.parse(departsUtc)).let {
        FlightInfo(id, Aircraft(), Airline("EY", "Etihad"), 1, origin, airport("LHR", "Europe/London"), it, it, it, "SCHEDULED", false)
    }

    @Test
    fun keepsTheFlightsLeavingOnTheSelectedDayInTheirOriginsTimeZone() {
        val auh = airport("AUH", "Asia/Dubai")
        val jfk = airport("JFK", "America/New_York")
        // filterData reads this holder, so it must be set first; the value stays set after the
        // test.
        FlightStatusValueHolder.selectedDate = LocalDate.of(2026, 3, 7)
        // Going by the UTC date alone would keep jfk-late and auh-next and drop auh-early, the
        // opposite of the expected result for three of the four flights.
        val flights = listOf(
            flight("auh-early", auh, "2026-03-06T21:00"), // 01:00 on the 7th in Abu Dhabi
            flight("jfk-late", jfk, "2026-03-07T03:00"),  // 22:00 on the 6th in New York
            flight("auh-late", auh, "2026-03-07T19:30"),  // 23:30 on the 7th
            flight("auh-next", auh, "2026-03-07T20:30")   // 00:30 on the 8th
        )

        // The cast fails the test if filtering turns a success into another kind of result.
        val kept = FlightStatusViewModel.filterData(NetResult.Success(flights)) as NetResult.Success
        // The kept flights also stay in their input order.
        assertEquals(listOf("auh-early", "auh-late"), kept.data!!.map { it.id })
        // assertSame requires the very same error instance back, not a copy or a wrapped error.
        assertSame(NetResult.Error.NetworkError, FlightStatusViewModel.filterData(NetResult.Error.NetworkError))
    }
}
