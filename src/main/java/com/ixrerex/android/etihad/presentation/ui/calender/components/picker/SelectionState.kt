/*
 * Groups four booleans that describe how one picker day is marked.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

data class SelectionState(
    val isSelected: Boolean,
    val isStartDate: Boolean,
    val isEndDate: Boolean,
    val isInRange: Boolean
)
