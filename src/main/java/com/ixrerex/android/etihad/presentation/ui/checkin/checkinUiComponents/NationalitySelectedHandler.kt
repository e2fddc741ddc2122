/*
 * Applies a picked nationality. The country's name goes into the local display state, and its code
 * goes into the view state's nationalityCode.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class NationalitySelectedHandler(
    private val nationalityName: MutableState<String?>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState,
    private val onValidChanged: (Boolean) -> Unit,
    private val disabled: Boolean,
) : (Country) -> Unit {
    override fun invoke(nationalityMapping: Country) {
        nationalityName.value = nationalityMapping.name
        // The copy starts from the view state captured at construction, so later changes to other
        // fields are replaced.
        onStateChange(viewState.copy(nationalityCode = nationalityMapping.code))
        // Reports true whenever disabled is false, whatever country was picked.
        onValidChanged(!disabled)
    }
}
