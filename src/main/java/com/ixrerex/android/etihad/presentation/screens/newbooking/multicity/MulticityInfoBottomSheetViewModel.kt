/*
 * Holds the five multi-city info texts as observable fields for the bottom sheet layout to bind
 * to. Each text is read once from the locale strings when the view model is built.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import android.text.SpannableString
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider

class MulticityInfoBottomSheetViewModel(
        stringProvider: StringProvider
) : ViewModel() {
    val firstInfoText: ObservableField<String> = ObservableField(stringProvider.getLocaleString(R.string.booking_multicity_info1))
    val secondInfoText: ObservableField<String> = ObservableField(stringProvider.getLocaleString(R.string.booking_multicity_info2))
    val thirdInfoText: ObservableField<String> = ObservableField(stringProvider.getLocaleString(R.string.booking_multicity_info3))
    /**
     * Starts as a plain SpannableString, and the fragment may replace it with one carrying a
     * clickable span, which is why its type differs from the other fields.
     */
    val fourthInfoText: ObservableField<SpannableString> = ObservableField(SpannableString(stringProvider.getLocaleString(R.string.booking_multicity_info4)))
    val fifthInfoText: ObservableField<String> = ObservableField(stringProvider.getLocaleString(R.string.booking_multicity_info5))
}
