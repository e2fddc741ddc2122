/*
 * Closed two-case type for departure versus return dates; an exhaustive when over it needs no else
 * branch.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

sealed class DateType {
    data object Departure : DateType()
    data object Return : DateType()
}
