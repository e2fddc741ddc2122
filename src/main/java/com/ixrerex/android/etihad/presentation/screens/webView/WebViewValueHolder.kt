/*
 * Process-wide mutable store of booking search and flight status fields. It starts with empty
 * strings, RETURN and FLIGHT_NUMBER, and each value stays until something overwrites it.
 */
package com.ixrerex.android.etihad.presentation.screens.webView

import com.ixrerex.android.etihad.presentation.screens.flightStatus.SearchType
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType

object WebViewValueHolder {
    var bookingOrigin = ""
    var bookingDestination = ""
    var bookingDepartureDate = ""
    var bookingReturnDate = ""
    var bookingPassengers = ""
    var bookingCabinClass = ""
    var bookingPromoCode = ""
    var flightType: FlightType = FlightType.RETURN
    var flightStatusNumber = ""
    var flightStatusDate = ""
    var flightStatusRoute = ""
    var searchType: SearchType = SearchType.FLIGHT_NUMBER
}
