/*
 * Loads the country phone code list into the view model's emergencyContactsState and exposes it as
 * LiveData of CountryListData, with lowercase country codes and mobile codes as phone prefixes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import androidx.lifecycle.asLiveData
import com.ey.model.feature.checkin.response.CountryListData
import kotlinx.coroutines.flow.map

internal class EmergencyContactsLoader(private val viewModel: CheckInViewModel) {

    suspend fun load() {
        val countries = viewModel.resourceKit.getCountryPhoneCodeList()
        viewModel.emergencyContactsState.value = countries
        // Mapped from the state itself, so later values assigned to emergencyContactsState also
        // reach contactsLiveData observers.
        viewModel.contactsLiveData = viewModel.emergencyContactsState.map { list ->
            list.map { country ->
                CountryListData(
                    countryCode = country.code.lowercase(),
                    countryName = country.name,
                    phonePrefix = country.mobileCode
                )
            }
        }.asLiveData()
    }
}
