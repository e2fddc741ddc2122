/*
 * Handles a country pick by sending a state copy whose issuingCountryCode is that country's code,
 * then reporting the flipped expanded flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class IssuingCountryChangeLambda(
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean,
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        onStateChange(state.copy(issuingCountryCode = country.code))
        // The flip uses the flag captured at construction, so an object built with true always
        // reports false.
        onToggle(!expanded)
    }
}
