package com.ey.resources.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The date part ("yyyy-MM-dd") at the start of an ISO date or date-time, or null. */
private fun localDateOf(date: String?): LocalDate? {
    if (date == null || date.length < 10) return null
    return try {
        LocalDate.parse(date.substring(0, 10))
    } catch (e: DateTimeParseException) {
        null
    }
}

/** Whole days from [start] to [end] (ISO dates or date-times); null when either can't be read. */
fun daysBetween(start: String?, end: String?): Int? {
    val from = localDateOf(start) ?: return null
    val to = localDateOf(end) ?: return null
    return ChronoUnit.DAYS.between(from, to).toInt()
}

/** Whole days from today to [date]; negative for past dates, null when it can't be read. */
fun daysUntil(date: String?): Int? {
    val target = localDateOf(date) ?: return null
    return ChronoUnit.DAYS.between(LocalDate.now(), target).toInt()
}

/**
 * [date] read with [inputPattern] (trailing text, such as a time after the date, is ignored) and
 * written with [outputPattern]; null when it can't be read.
 */
fun convertDateFormat(date: String?, inputPattern: String, outputPattern: String): String? {
    if (date.isNullOrBlank()) return null
    return try {
        val parsed = SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date) ?: return null
        SimpleDateFormat(outputPattern, Locale.ENGLISH).format(parsed)
    } catch (e: ParseException) {
        null
    }
}
