/*
 * Handles a country pick by storing that country's code in appliesInCode on a copy of the captured
 * state, then reporting the opposite of the captured expanded flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class NationalityChangeLambda(
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean,
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        onStateChange(state.copy(appliesInCode = country.code))
        onToggle(!expanded)
    }
}
