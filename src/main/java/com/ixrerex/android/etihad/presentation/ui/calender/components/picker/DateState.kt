package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import org.threeten.bp.LocalDate

/**
 * isPastDate also flags dates too far after the reference date.
 */
data class DateState(

    val date: LocalDate?,    // The date this state represents
    val isToday: Boolean,    // True if this is the reference (today's) date
    val isPastDate: Boolean, // True if the date is before the reference date or too far after it
)
