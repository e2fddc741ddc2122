/*
 * Records a country picked from a list. Only in the AIRLINELAYOUT selection mode is the country
 * converted to a CountryListData and reported to the emergency-contact callback. In every mode the
 * pick is then stored as the selected country.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType

internal class CountrySelectedCallback(
    private val callbackState: EmergencyContactCallbackState,
    private val countryState: MutableState<SelectionType>,
    private val selectedCountryState: MutableState<Country?>,
) : Function1<Country, Unit> {
    override fun invoke(selectedItem: Country) {
        val country = selectedItem

        // The mode is read when the pick arrives, not when this object is built, so a mode change
        // made after construction still applies.
        when (countryState.value) {
            SelectionType.AIRLINELAYOUT -> {
                // The code is lowercased, so "AE" becomes "ae". The name and dialling code are
                // passed unchanged.
                val countryData =
                    CountryListData(
                        countryCode = country.code.lowercase(),
                        countryName = country.name,
                        phonePrefix = country.mobileCode
                    )
                callbackState.onEmergencyCountryCodeChanged(countryData)
            }

            else -> {}
        }
        // This sits outside the when, so the selection is stored even in modes that report
        // nothing.
        selectedCountryState.value = country
    }
}
