/*
 * Mutable view state for a country-of-residence input: the name and code, validity, a validation
 * trigger value, a read-only flag and the countries listed first.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

data class CountryOfResidenceViewState(
    var countryOfResidence: String,
    var countryOfResidenceCode: String,
    var isInputValid: Boolean,
    var triggerValidation: Int,
    var readOnly: Boolean,
    var countryIdsAtTop: List<String>
)
