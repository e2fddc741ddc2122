/*
 * Holds entry-document settings for check-in; every field is nullable and defaults to null, so an
 * unset value differs from false or empty.
 */
package com.ey.model.feature.checkin

data class EntryDocument(
    val showSkipVisaCheckBox: Boolean? = null,
    val skipVisaCountryList: List<String>? = null,
    val displayManuallyEnterOption: Boolean? = null,
    val enableVisaScanOption: Boolean? = null,
    val visaScanAirportList: List<String>? = null,
    val disableResidentCard: Boolean? = null,
    val residentCardDisablingCountryList: List<String>? = null
)
