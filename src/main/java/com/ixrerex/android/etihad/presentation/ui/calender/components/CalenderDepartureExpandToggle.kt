/*
 * Toggles a shared expanded flag, calling the supplied handler before the flip.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

internal class CalenderDepartureExpandToggle(
    private val expanded: MutableState<Boolean>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
        expanded.value = !expanded.value
    }
}
