/*
 * Groups nullable traveler, flight, visa-transaction and passport-transaction ids as one value.
 */
package com.ey.model.feature.checkin

data class TravelerSsrDetails(
    val travelerId: String?,
    val flightId: String?,
    val visaTransactionId: String?,
    val passportTransactionId: String?
)
