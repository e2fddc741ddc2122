/*
 * Mutable view state for a destination address form, holding the street, postcode, city, country
 * and state fields along with validation, outdated-state and read-only flags.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

/**
 * All properties are var, so callers can change a state in place. Data class equality compares all
 * thirteen properties, and copy() gives a separate instance with chosen fields changed.
 */
data class DestinationAddressViewState(
    var numberAndStreetName: String,
    var postCodeZip: String,
    var city: String,
    var country: String,
    var countryCode: String,
    var stateName: String,
    var stateCode: String,
    var isStateOutdated: Boolean,
    var isInputValid: Boolean,
    var triggerValidation: Int,
    var readOnly: Boolean,
    var countryIdsAtTop: List<String>,
    var states: List<String>
) {
    /**
     * Builds a fresh, editable form state. Text fields and both lists default to empty,
     * isStateOutdated, isInputValid and readOnly start false, and triggerValidation starts at 0.
     * For example, passing only city gives a state with that city set, not yet valid and not
     * read-only.
     */
    constructor(
        numberAndStreetName: String = "",
        postCodeZip: String = "",
        city: String = "",
        country: String = "",
        countryCode: String = "",
        stateName: String = "",
        stateCode: String = "",
        countryIdsAtTop: List<String> = emptyList(),
        states: List<String> = emptyList()
    ) :
            this(
                numberAndStreetName = numberAndStreetName,
                postCodeZip = postCodeZip,
                city = city,
                country = country,
                countryCode = countryCode,
                stateName = stateName,
                stateCode = stateCode,
                isStateOutdated = false,
                isInputValid = false,
                triggerValidation = 0,
                readOnly = false,
                countryIdsAtTop = countryIdsAtTop,
                states = states
            )
}
