/*
 * Lists three promo code states in declared order: NOT_VISIBLE, FIRST_TIME, VISIBLE.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

enum class PromoCodeStateChange {
    NOT_VISIBLE,
    FIRST_TIME,
    VISIBLE;
}
