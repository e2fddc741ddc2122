/*
 * Sets the expanded flag to the passed value, then requests the return date type from the supplied
 * selector.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

internal class CalenderReturnSelectAction(
    private val onSelect: (DateType) -> Unit,
    private val expanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isDepartureSelected: Boolean) {
        expanded.value = isDepartureSelected
        onSelect(DateType.Return)
    }
}
