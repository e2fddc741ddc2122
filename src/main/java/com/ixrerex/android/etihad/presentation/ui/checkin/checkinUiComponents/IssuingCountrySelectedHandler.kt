/*
 * Applies a country picked as the issuing country. The country's name goes into the local display
 * state, and its code goes into the view state's issuingCountryCode.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class IssuingCountrySelectedHandler(
    private val issuingCountryName: MutableState<String?>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState,
    private val onValidChanged: (Boolean) -> Unit,
    private val disabled: Boolean,
) : (Country) -> Unit {
    override fun invoke(nationalityMapping: Country) {
        issuingCountryName.value = nationalityMapping.name
        // The copy starts from the view state captured at construction, so later changes to other
        // fields are replaced.
        onStateChange(viewState.copy(issuingCountryCode = nationalityMapping.code))
        // Reports true whenever disabled is false, whatever country was picked.
        onValidChanged(!disabled)
    }
}
