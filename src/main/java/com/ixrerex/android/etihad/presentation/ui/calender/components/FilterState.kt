/*
 * Immutable snapshot of four click flags; to change one flag, use copy to get a new state.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

data class FilterState(
    val isPriceClicked: Boolean,
    val isDirectClicked: Boolean,
    val isDepartureClicked: Boolean,
    val isReturnClicked: Boolean
)
