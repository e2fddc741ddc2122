/*
 * Moshi adapter that reads and writes a threeten LocalDateTime as an ISO date-time string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeAdapter {
    @FromJson
    fun LocalDateTimeFromJson(value: String): LocalDateTime {
        // A trailing offset or zone is accepted but discarded, and writing never adds one, so
        // offset information does not survive a round trip.
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
    }

    @ToJson
    fun LocalDateTimeToJson(value: LocalDateTime): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(value)
    }
}
