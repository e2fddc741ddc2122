/*
 * Groups items of any type with flags; status defaults to NOT_CHECKED_IN, isIneligible to false.
 */
package com.ey.model.feature.checkin

data class TravellerSection <ItemType>(
    val isCheckedInTitle: Boolean,
    val items : List<ItemType>,
    val status: PaxStatus = PaxStatus.NOT_CHECKED_IN,
    val isIneligible: Boolean = false
)
