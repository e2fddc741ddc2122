/*
 * Looks up the display name of the country whose code equals the state's appliesInCode, in the
 * current country list.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class AppliesInCountryNameProvider(
    private val countries: MutableState<List<Country>>,
    private val state: VisaInfoViewState,
) : () -> String {
    /**
     * With no match or an empty list, this returns an empty string.
     */
    override fun invoke(): String =
        countries.value.find { it.code == state.appliesInCode }?.name ?: ""
}
