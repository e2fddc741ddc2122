package com.ixrerex.android.etihad.presentation.screens.flightStatus

import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import org.threeten.bp.LocalDate

/**
 * Process-wide state shared across screens; values persist until overwritten or the process
 * restarts.
 */
object FlightStatusValueHolder {
    var selectedIata = ""
    var searchHintText = ""
    var lastSearchIata = ""
    var toolbarTitleText = ""

    /**
     * Read once, on first access, and never advances by itself.
     */
    var selectedDate: LocalDate = LocalDate.now()
    var passengerCount = 1
    var searchType = SearchType.FLIGHT_NUMBER
    var flightType: FlightType = FlightType.ONE_WAY
    var searchText = ""

    /** Index into the date picker's four days (yesterday to the day after tomorrow); 1 is today. */
    var flightStatusPickDate = 1
}
