/*
 * Copies the first entry's code, name and phone prefix into a new CountryListData and stores it in
 * the given state, replacing any previous value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ey.model.feature.checkin.response.CountryListData

internal fun setFirstCountryData(
    countryList: List<CountryListData>,
    countryData: MutableState<CountryListData>,
) {
    // An empty list yields a CountryListData with all fields null.
    val codeIndex = countryList.firstOrNull()
    // Entries after the first are ignored.
    countryData.value =
        CountryListData(
            codeIndex?.countryCode,
            codeIndex?.countryName,
            codeIndex?.phonePrefix,
        )
}
