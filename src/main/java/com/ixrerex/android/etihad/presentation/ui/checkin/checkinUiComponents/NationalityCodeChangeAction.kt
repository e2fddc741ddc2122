/*
 * Same flow as IssuingCountryCodeChangeAction, but the code lands in nationalityCode: the name
 * goes to countryName, the code into a passengerInfo copy for onPassengerInfoChange, then
 * !isLocked goes to onUnlockedChange.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class NationalityCodeChangeAction(
    private val countryName: MutableState<String>,
    private val onPassengerInfoChange: (PassengerInfoViewState) -> Unit,
    private val passengerInfo: PassengerInfoViewState,
    private val onUnlockedChange: (Boolean) -> Unit,
    private val isLocked: Boolean,
) : (Country) -> Unit {
    override fun invoke(nationalityMapping: Country) {
        countryName.value = nationalityMapping.name
        onPassengerInfoChange(
            passengerInfo.copy(
                nationalityCode = nationalityMapping.code
            )
        )
        // Called last, so the unlocked flag is reported after the passenger update has been sent.
        onUnlockedChange(!isLocked)
    }

}
