/*
 * Handles picking an issuing country: the Country's name goes to countryName, its code into a copy
 * of passengerInfo sent through onPassengerInfoChange, then !isLocked goes to onUnlockedChange.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class IssuingCountryCodeChangeAction(
    private val countryName: MutableState<String>,
    private val onPassengerInfoChange: (PassengerInfoViewState) -> Unit,
    private val passengerInfo: PassengerInfoViewState,
    private val onUnlockedChange: (Boolean) -> Unit,
    private val isLocked: Boolean,
) : (Country) -> Unit {
    override fun invoke(nationalityMapping: Country) {
        countryName.value = nationalityMapping.name
        // The copy starts from the passengerInfo captured at construction, so fields changed after
        // this action was built are sent with their older values.
        onPassengerInfoChange(
            passengerInfo.copy(
                issuingCountryCode = nationalityMapping.code
            )
        )
        onUnlockedChange(!isLocked)
    }

}
