/*
 * Measures spans between two LocalDateTime values, ignoring which one comes first.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.utils

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

object TimeUtils {

    /**
     * Returns whole minutes, truncated, so 90 seconds early or late both give 1.
     */
    fun delayBetween(scheduled: LocalDateTime, actual: LocalDateTime): Long {
        return Duration
            .between(scheduled, actual)
            .abs()
            .toMinutes()
    }

    fun hoursAndMinutesBetween(departure: LocalDateTime, arrival: LocalDateTime): Pair<Int, Int> {
        val duration = Duration
            .between(departure, arrival)
            .abs()

        val hours = duration.toHours()
        // Minutes are what remains after the whole hours, e.g. 7 h 45 min gives (7, 45).
        val minutes = duration.minus(Duration.ofHours(hours)).toMinutes()

        return Pair(hours.toInt(), minutes.toInt())
    }

}
