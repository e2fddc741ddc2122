/*
 * Handles a country picked from the sheet. It reports the country to the callback state, then
 * stores it as the shared selection.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState

internal class ContactInfoCardCountrySelected(
    private val callbackState: ContactInfoCallbackState,
    private val selectedCountry: MutableState<Country>,
) : (Country) -> Unit {
    override fun invoke(selectedItem: Country) {
        // The code is lowercased ("AE" becomes "ae") and passed with the name and mobile code, in
        // that order, into CountryListData.
        callbackState.onCountryCodeSelected(CountryListData(selectedItem.code.lowercase(), selectedItem.name, selectedItem.mobileCode))
        // Writing this state makes any composable that reads selectedCountry, such as the phone
        // field's leading icon, recompose with the new country.
        selectedCountry.value = selectedItem
    }
}
