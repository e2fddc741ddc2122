/*
 * Publishes one of two country lists into newCountryList. The plain country list is used when the
 * selection type is COUNTRYLAYOUT, and the phone-formatted list for any other SelectionType value.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType

internal fun setCountryListEffect(
    countryList: List<Country>,
    otherFormattedPhoneList: List<Country>,
    updateCountryList: MutableState<SelectionType>,
    newCountryList: MutableState<List<Country>>,
) {
    val finalList = if (updateCountryList.value == SelectionType.COUNTRYLAYOUT) {
        countryList
    } else {
        otherFormattedPhoneList
    }
    newCountryList.value = finalList
}
