/*
 * Row model for the multicity promo-code entry, tagged with the PromoCode view type through
 * RvModelBase.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import android.text.SpannableString
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityPromoCode(
    val id: String,
    var promoCodePlaceholderText: String,
    var promoCodeUnderlinedText: SpannableString,
    var promoCodeText: String?,
    var promoCodeVisible: Boolean
) : RvModelBase(RvAdapterTypes.Multicity.PromoCode.value) {

    companion object
}
