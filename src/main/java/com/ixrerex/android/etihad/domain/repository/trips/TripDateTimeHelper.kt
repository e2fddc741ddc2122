package com.ixrerex.android.etihad.domain.repository.trips

import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates and times of trips as the trip cards show them. Flight times are shown at the airport's
 * local time, so a date-time with an offset keeps its wall-clock value (no conversion to the
 * device's zone).
 */
object TripDateTimeHelper {

    /** Card date, for example "Thu, 01 May". */
    const val DOT_DATE_PATTERN = "EEE, dd MMM"

    /** Card time, for example "10:30". */
    const val DOT_TIME_PATTERN = "HH:mm"

    /**
     * The wall-clock date-time of "2025-05-01T10:30:00+04:00", "2025-05-01T10:30:00",
     * "2025-05-01T10:30" or "2025-05-01 10:30:00"; null when it is none of these.
     */
    fun parseLocalDateTime(dateTime: String?): LocalDateTime? {
        if (dateTime.isNullOrBlank()) return null
        val value = dateTime.trim()
        return try {
            OffsetDateTime.parse(value).toLocalDateTime()
        } catch (e: Exception) {
            try {
                LocalDateTime.parse(value.replace(' ', 'T'))
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The date of an (estimated) date-time as the card shows it, or null when it cannot be read. */
    fun formatToDOTEstimatedTripDate(dateTime: String?, locale: Locale): String? =
        parseLocalDateTime(dateTime)?.format(DateTimeFormatter.ofPattern(DOT_DATE_PATTERN, locale))

    /** The time of a date-time as the card shows it, or null when it cannot be read. */
    fun formatToDOTTripTime(dateTime: String?): String? =
        parseLocalDateTime(dateTime)?.format(DateTimeFormatter.ofPattern(DOT_TIME_PATTERN, Locale.ENGLISH))

    /** A "yyyy-MM-dd" date as the card shows it, or null when it cannot be read. */
    fun formatToDOTTripDate(date: String?, locale: Locale): String? =
        try {
            date?.takeIf { it.isNotBlank() }?.let {
                LocalDate.parse(it.take(10)).format(DateTimeFormatter.ofPattern(DOT_DATE_PATTERN, locale))
            }
        } catch (e: Exception) {
            null
        }

    /**
     * An "HH:mm", "HH:mm:ss" or "HH:mm:ss.SSS+04:00" time (the airport's wall clock; the offset is
     * dropped) as the card shows it; the value itself when it cannot be read.
     */
    fun formatLegTime(time: String?): String {
        if (time.isNullOrBlank()) return ""
        return try {
            LocalTime.parse(time.trim().take(8)).format(DateTimeFormatter.ofPattern(DOT_TIME_PATTERN, Locale.ENGLISH))
        } catch (e: Exception) {
            time
        }
    }

    /**
     * A duration in seconds (as the trip services send it) as "7h 35m" ("45m" under an hour, "2h"
     * on the hour); null for none.
     */
    fun formatDuration(seconds: Int?): String? {
        if (seconds == null || seconds <= 0) return null
        val hours = seconds / 3600
        val rest = seconds % 3600 / 60
        return when {
            hours == 0 -> "${rest}m"
            rest == 0 -> "${hours}h"
            else -> "${hours}h ${rest}m"
        }
    }
}
