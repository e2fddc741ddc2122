package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

/**
 * What a country / phone-code / airline picker sheet is selecting, and so how it filters and draws
 * its rows. NONE while no sheet is open; COUNTRYLAYOUT a country, PHONELAYOUT a dialling code and
 * AIRLINELAYOUT an airline, as the profile contact and check-in forms open them; the selection
 * component lists COUNTRY rows and PHONE rows for them as for the first two.
 */
enum class SelectionType {
    NONE,
    COUNTRYLAYOUT,
    PHONELAYOUT,
    AIRLINELAYOUT,
    COUNTRY,
    PHONE,
    LANGUAGE,
}
