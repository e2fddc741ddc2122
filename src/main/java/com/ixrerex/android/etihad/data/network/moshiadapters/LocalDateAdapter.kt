/*
 * Moshi adapter that stores a threeten LocalDate as an ISO year-month-day string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun getDateFromJson(value: String): LocalDate {
        // ISO_DATE also accepts a trailing offset, which the LocalDate drops, and malformed text
        // throws DateTimeParseException.
        return LocalDate.parse(value, DateTimeFormatter.ISO_DATE)
    }

    @ToJson
    fun setDateToJson(value: LocalDate): String {
        return DateTimeFormatter.ISO_DATE.format(value)
    }
}
