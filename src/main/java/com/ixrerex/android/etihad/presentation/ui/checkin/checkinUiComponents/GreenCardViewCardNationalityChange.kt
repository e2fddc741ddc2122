/*
 * Handles a Country chosen for the applies in field by writing its name to nationalityState and
 * its name and code into a copied viewState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState

internal class GreenCardViewCardNationalityChange(
    val nationalityState: MutableState<String>,
    val viewState: GreenCardInfoViewState,
    val onStateChanged: Function1<GreenCardInfoViewState, Unit>,
    val onEnabledChanged: Function1<Boolean, Unit>,
    val isEditable: Boolean
): Function1<Country, Unit> {
    override fun invoke(nationalityMapping: Country) {
        nationalityState.value = nationalityMapping.name
        // Every other field in the copy comes from the viewState captured at construction.
        onStateChanged(viewState.copy(appliesIn = nationalityMapping.name,appliesInCode = nationalityMapping.code))
        // Sends the inverse of the captured isEditable; for example, true sends false.
        onEnabledChanged(!isEditable)
    }
}
