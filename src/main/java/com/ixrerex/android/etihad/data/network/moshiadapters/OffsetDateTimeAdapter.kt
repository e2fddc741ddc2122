/*
 * Moshi adapter that reads and writes a threeten OffsetDateTime as an ISO date-time string that
 * carries its offset.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun OffsetDateTimeFromJson(value: String): OffsetDateTime {
        // Text without an offset throws DateTimeParseException, and a bracketed zone ID is
        // accepted but only the offset is kept.
        return OffsetDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
    }

    @ToJson
    fun OffsetDateTimeToJson(value: OffsetDateTime): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(value)
    }
}
