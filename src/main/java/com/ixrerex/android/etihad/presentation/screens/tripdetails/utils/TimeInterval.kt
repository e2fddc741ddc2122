/*
 * Holds a countdown split into whole days, leftover hours and leftover minutes, built from two
 * LocalDateTime values.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.utils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

data class TimeInterval(val day: Long = 0, val hour: Long = 0, val minute: Long = 0) {

    fun hasDays(): Boolean {
        return day > 0
    }

    fun hasHours(): Boolean {
        return hour > 0
    }

    fun hasMinutes(): Boolean {
        return minute > 0
    }

    companion object {

        /**
         * Takes end first. Start 10:00 and end two days later at 13:15 give (2, 3, 15). If end is
         * less than one minute after start, or at least maxDays whole days ahead, all fields are
         * zero.
         */
        fun between(end: LocalDateTime, start: LocalDateTime, maxDays: Int = 7): TimeInterval {
            val countDownDay = start.until(end, ChronoUnit.DAYS)
            val countDownHours = start.until(end, ChronoUnit.HOURS) % 24
            val countDownMinutes = start.until(end, ChronoUnit.MINUTES) % 60

            return if (start.until(end, ChronoUnit.MINUTES) > 0 && countDownDay < maxDays) {
                TimeInterval(countDownDay, countDownHours, countDownMinutes)
            } else {
                TimeInterval()
            }
        }

    }
}
