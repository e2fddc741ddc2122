/*
 * Holds passenger counts by age group, with an optional id that defaults to null.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

data class PassengerHolder(
    val id: String? = null,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int
)
