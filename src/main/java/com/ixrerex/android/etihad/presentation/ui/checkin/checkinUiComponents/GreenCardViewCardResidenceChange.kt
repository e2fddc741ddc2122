/*
 * Handles a Country chosen for the issuing country field by writing its name to residenceState and
 * its name and code into a copy of the captured viewState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardViewCardResidenceChange(
    val residenceState: MutableState<String>,
    val viewState: GreenCardInfoViewState,
    val onStateChanged: Function1<GreenCardInfoViewState, Unit>,
    val onEnabledChanged: Function1<Boolean, Unit>,
    val isEditable: Boolean
): Function1<Country, Unit> {
    override  fun invoke(nationalityMapping: Country) {
        residenceState.value = nationalityMapping.name
        onStateChanged(viewState.copy(issuingCountry = nationalityMapping.name,issuingCountryCode = nationalityMapping.code))
        // As in the nationality handler, this sends !isEditable, so true sends false and false
        // sends true.
        onEnabledChanged(!isEditable)
    }
}
