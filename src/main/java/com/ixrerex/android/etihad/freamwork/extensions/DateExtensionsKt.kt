/*
 * Converts between threeten date and time values, ISO strings, java.util.Date and epoch
 * milliseconds, and formats dates with a pattern and a locale. Every LocalDateTime that is passed
 * to toZoneId, toZoneOffset or dateTimeToEpochMillis is read as a UTC wall-clock time. The
 * java.util.Date conversions instead use the device's default zone. Each formatting helper builds
 * a new DateTimeFormatter per call and applies the locale's DecimalStyle, so digits follow that
 * locale. The variants that take a locale string use English below API 23.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.os.Build
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DecimalStyle

/**
 * Gives the wall-clock time in UTC, not the device zone.
 */
fun currentUtcDateTime(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)

fun String.asLocalDate(): LocalDate = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)

fun String.parseIsoDateTime(): LocalDateTime? {
    // An empty string gives null. Any other text that is not ISO (for example a date with no time)
    // throws DateTimeParseException.
    return if (isEmpty()) null else LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}

fun LocalDate.asString(): String = DateTimeFormatter.ISO_LOCAL_DATE.format(this)

/**
 * Reads the receiver as UTC and returns the same instant as wall time in the named zone. For
 * example, 10:00 converted to "Asia/Dubai" (+04:00) gives 14:00. An unknown zone ID throws.
 */
fun LocalDateTime.toZoneId(zone: String): LocalDateTime {
    val sourceZoned = ZonedDateTime.of(this, ZoneId.of("UTC"))
    val targetZone = ZoneId.of(zone)
    val targetZoned = sourceZoned.withZoneSameInstant(targetZone)

    return targetZoned.toLocalDateTime()
}

/**
 * Same as toZoneId but with a fixed offset. For example, 10:00 with an offset of -05:00 gives
 * 05:00.
 */
fun LocalDateTime.toZoneOffset(zoneOffset: ZoneOffset): LocalDateTime {
    val sourceZoned = ZonedDateTime.of(this, ZoneId.of("UTC"))
    val targetZoned = sourceZoned.withZoneSameInstant(zoneOffset)

    return targetZoned.toLocalDateTime()
}

/**
 * The pattern is parsed on every call, and an invalid pattern throws IllegalArgumentException.
 * Below API 23 the locale argument is ignored.
 */
fun LocalDate.formatDateWithPattern(pattern: String, locale: String): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        format(
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale(locale))
                .withDecimalStyle(DecimalStyle.of(Locale(locale)))
        )
    } else {
        format(
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale.ENGLISH)
                .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
        )
    }

fun LocalDate.formatDateWithLocale(locale: Locale, format: String): String = this.format(
    DateTimeFormatter.ofPattern(format)
        .withLocale(locale)
        .withDecimalStyle(DecimalStyle.of(locale))
)

/**
 * Follows the same rules as formatDateWithPattern, but the pattern may also use time fields.
 */
fun LocalDateTime.formatDateTimeWithPattern(pattern: String, locale: String): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        format(
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale(locale))
                .withDecimalStyle(DecimalStyle.of(Locale(locale)))
        )
    } else {
        format(
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale.ENGLISH)
                .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
        )
    }

fun LocalDateTime.formatDateTimeWithLocale(locale: Locale, format: String): String =
    this.format(
        DateTimeFormatter.ofPattern(format)
            .withLocale(locale)
            .withDecimalStyle(DecimalStyle.of(locale))
    )

fun LocalDate.formatDateEnglish(pattern: String): String = format(
    DateTimeFormatter.ofPattern(pattern)
        .withLocale(Locale.ENGLISH)
        .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))
)

/**
 * Calendar.getInstance starts at the current moment in the default zone. Only the date fields are
 * replaced, so the hour, minute, second and millisecond of "now" stay in the result.
 */
fun LocalDate.toJavaDate(): Date {
    val calendar = Calendar.getInstance()

    calendar.set(Calendar.YEAR, year)
    // Calendar months are zero-based, so monthValue 3 becomes 2.
    calendar.set(Calendar.MONTH, monthValue - 1)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

    return calendar.time
}

/**
 * The fields are read in the device's default zone, so the same Date can give a different day on
 * devices in different zones.
 */
fun Date.toLocalDate(): LocalDate {
    val calendar = Calendar.getInstance()

    calendar.time = this

    return LocalDate.of(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1, // Месяцы в Calendar начинаются с 0
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}

/**
 * Uses midnight UTC of the date. For example, the day after the epoch gives 86 400 000.
 */
fun LocalDate.dateToEpochMillis(): Long =
    this.atTime(LocalTime.of(0, 0)).toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * The receiver is treated as UTC; the device zone has no effect.
 */
fun LocalDateTime.dateTimeToEpochMillis(): Long =
    this.toInstant(ZoneOffset.UTC).toEpochMilli()

// From 22:00 local time on, the next day is returned
fun todayOrTomorrow(): LocalDate {
    // Uses the device's default zone, so hours 22 and 23 give tomorrow.
    return if (LocalDateTime.now().hour < 22) {
        LocalDate.now()
    } else {
        LocalDate.now().plusDays(1)
    }
}
