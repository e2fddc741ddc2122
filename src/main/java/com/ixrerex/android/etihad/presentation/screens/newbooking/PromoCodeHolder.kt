/*
 * Pairs the promo code text with the PromoCodeStateChange value that goes with it.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

data class PromoCodeHolder(
    val promoCodeText: String,
    val promoCodeStateChange: PromoCodeStateChange
)
