/*
 * Seeds the emergency contact's country picker. execute picks a country code and a dialing prefix
 * and stores them as the selected CountryListData. It then replaces the option list with one
 * Country per entry in countries. Both values go into MutableState that the caller owns, so the
 * fallbacks and the options stay empty until countries has been loaded.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.Country

internal class EmergencyContactCountryOptionsEffect(
    private val contact: FilledEmergencyContact,
    private val contactInfoState: State<ContactInfoState>,
    private val countries: List<CountryListData>,
    private val selectedCountryData: MutableState<CountryListData?>,
    private val countryOptions: MutableState<MutableList<Country>>
) {

    suspend fun execute() {
        // The contact's own code comes first, then the code kept in contactInfoState, then the
        // first listed country; with an empty list and nothing stored, the result is an empty
        // string.
        val selectedCountryCode = when {
            contact.countryCode.isNotEmpty() -> contact.countryCode
            contactInfoState.value.emergencySelectedCountryCode.isNotEmpty() ->
                contactInfoState.value.emergencySelectedCountryCode
            else -> countries.firstOrNull()?.countryCode.orEmpty()
        }

        // Resolved apart from the code, so the two can come from different sources, e.g. a stored
        // code paired with the first country's prefix.
        val selectedDialingCode = when {
            contact.countryDialingCode.isNotEmpty() -> contact.countryDialingCode
            contactInfoState.value.emergencySelectedCountryPhonePrefix.isNotEmpty() ->
                contactInfoState.value.emergencySelectedCountryPhonePrefix
            else -> countries.firstOrNull()?.phonePrefix.orEmpty()
        }

        selectedCountryData.value = CountryListData(
            countryCode = selectedCountryCode,
            phonePrefix = selectedDialingCode
        )

        // Null fields become empty strings, nothing is a heading, and the order follows countries.
        countryOptions.value = countries.map { country ->
            Country(
                code = country.countryCode.orEmpty(),
                name = country.countryName.orEmpty(),
                mobileCode = country.phonePrefix.orEmpty(),
                isHeading = false
            )
        }.toMutableList()
    }
}
