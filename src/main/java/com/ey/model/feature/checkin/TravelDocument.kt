/*
 * Carries travel-document entry options: manual-entry and passport-scan switches, scan airport
 * lists, ID-card countries and gender choices.
 */
package com.ey.model.feature.checkin

/**
 * Every property defaults to null, so callers may supply any subset.
 */
data class TravelDocument(
    val displayManuallyEnterOption: Boolean? = null,
    val enablePassportScanOption: Boolean? = null,
    val passportScanDestinationAirportList: List<String>? = null,
    val passportScanOriginAirportList: List<String>? = null,
    val idCardCountryList: List<String>? = null,
    val genderOptions: List<GenderOption>? = null,
)
