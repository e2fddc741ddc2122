/*
 * Builds the callback that runs when a country is picked, and the current selection type decides
 * where the pick is written. In the branch for ordinal 1, it writes the country name and the ISO3
 * code found in the loaded list. In the phone-code branch, it writes the dialling code without "+"
 * and the ISO2 code into one of two field pairs, chosen by useFirstFlag.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.CountryISO2TOISO3TOCountryName
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import com.ixrerex.android.etihad.presentation.viewmodel.profile.ProfileViewModel

/**
 * All states are captured as holders, so their values are read when the lambda runs, not when it
 * is built; an ordinal that matches neither branch changes nothing.
 */
fun countrySelectionHandler(
    viewModel: ProfileViewModel,
    countriesResource: Resource<List<CountryISO2TOISO3TOCountryName>>,
    selectionTypeState: MutableState<SelectionType>,
    selectedCountryState: MutableState<Country?>,
    useFirstFlag: MutableState<Boolean>,
    primaryCountryState: MutableState<Country?>,
    secondaryCountryState: MutableState<Country?>
): (Country) -> Unit = {
        selectedItem: Country ->


        when (selectionTypeState.value.ordinal) {
            // Country selection
            1 -> {
                viewModel.tierNameText.value = selectedItem.name
                selectedCountryState.value = selectedItem
                // If data is null or no entry has the same ISO2 code, the value becomes an empty
                // string; for example, code "AE" matches the entry whose ISO3 code is "ARE".
                val flag = countriesResource.data?.firstOrNull {
                    it.countryCodeIso2 == selectedItem.code
                }?.countryCodeIso3.orEmpty()
                viewModel.tierStatusText.value = flag
            }

            // Mobile code selection
            SelectionType.PHONELAYOUT.ordinal -> {
                // When true, the first field pair and primaryCountryState are updated; otherwise
                // the second pair and secondaryCountryState are.
                if (useFirstFlag.value) {
                    // Only a leading "+" is removed, so "+971" becomes "971", and a code without
                    // it stays unchanged.
                    val code = selectedItem.mobileCode.removePrefix("+")
                    viewModel.flyingTierText.value = code
                    viewModel.tierRetainStateText.value = selectedItem.code
                    primaryCountryState.value = selectedItem
                } else {
                    val code = selectedItem.mobileCode.removePrefix("+")
                    viewModel.tierProgressText.value = code
                    viewModel.expiryText.value = selectedItem.code
                    secondaryCountryState.value = selectedItem
                }
            }
        }
    }
