package com.ey.common

import com.ey.model.feature.trips.response.Leg

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalQuery

object EYDateUtils {

	@JvmField
	val fullDateTimePatterns = listOf(
		"yyyy-MM-dd'T'HH:mm:ssXXX",
		"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
		"yyyy-MM-dd'T'HH:mm:ssZ",
		"yyyy-MM-dd HH:mm:ss",
		"yyyy-MM-dd'T'HH:mm:ss",
		"HH:mm:ss.SSSXXX",
		"HH:mm:ssXXX",
		"HH:mm:ss",
		"HH:mm"
	)

	private val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
	private val showOnUiFullDateFormat = SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH)
	private val showOnUiTimeFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
	private val currentDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

	/**
	 * Only the first two colon parts count, as hours and minutes. Seconds are ignored and
	 * non-numeric parts count as zero. Example: "02:35:10" → 7200 + 2100 = 9300 s → "2h 35m".
	 */
	fun parseTimeToDuration(value: String?): String {
		if (value.isNullOrEmpty()) return ""

		val units = listOf(3600, 60) // Hours, minutes
		val parts = value.split(":")
		val seconds = parts.foldIndexed(0) { index, acc, part ->
			if (index < units.size) acc + (part.toIntOrNull() ?: 0) * units[index] else acc
		}
		return formatDuration(seconds)
	}

	/**
	 * Leftover seconds are dropped. Example: 90061 s → "1d 1h 1m", and 59 s → "0m".
	 */
	fun formatDuration(seconds: Int): String {
		val days = seconds / 86400
		val hours = (seconds % 86400) / 3600
		val minutes = (seconds % 3600) / 60

		return when {
			days > 0 -> "${days}d ${hours}h ${minutes}m"
			hours > 0 -> "${hours}h ${minutes}m"
			else -> "${minutes}m"
		}
	}

	// 1. Parse time-only strings to short `HH:mm` format
	@JvmField
	val timePatterns = listOf(
		"HH:mm:ss.SSSXXX",
		"HH:mm:ssXXX",
		"HH:mm:ssZ",
		"HH:mm:ss",
		"HH:mm"
	)

	// 2. Extended handling for all date-time formats
	@JvmField
	val isoDateTimePatterns = listOf(
		"yyyy-MM-dd'T'HH:mm:ssXXX",
		"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
		"yyyy-MM-dd HH:mm:ss.SSS'Z'",
		"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
		"yyyy-MM-dd'T'HH:mm:ssZ",
		"yyyy-MM-dd'T'HH:mm:ss",
		"yyyy-MM-dd HH:mm:ss"
	)

	/**
	 * getDepartureDateTimeUTC tries these in list order and keeps the first success.
	 */
	@JvmField
	val dateTimeFormatters: List<DateTimeFormatter> = listOf(
		DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX", Locale.ENGLISH),
		DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS'Z'", Locale.ENGLISH),
		DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH),
		DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH),
		DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH),
		DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
	)

	/**
	 * parse() accepts a matching prefix and ignores any trailing text. Longer patterns must
	 * therefore stay ahead of shorter ones like "yyyy-MM-dd". Values without an offset are read as
	 * UTC.
	 */
	fun parseDate(dateTimeString: String): Date? {
		val patterns = listOf(
			"yyyy-MM-dd HH:mm:ss.SSSXXX",
			"yyyy-MM-dd HH:mm:ss.SSS'Z'",
			"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
			"yyyy-MM-dd'T'HH:mm:ssZ",
			"yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd'T'HH:mm:ss",
			"yyyy-MM-dd",
			"dd/MM/yyyy",
			"dd-MM-yyyy"
		)
		for (pattern in patterns) {
			try {
				val format = SimpleDateFormat(pattern, Locale.ENGLISH)
				format.timeZone = TimeZone.getTimeZone("UTC")
				return format.parse(dateTimeString)
			} catch (e: Exception) {
				// Try the next pattern
			}
		}
		return null // Could not parse the date
	}

	/**
	 * Joined with one space to fit parseDate's space-separated patterns.
	 */
	fun parseDateTime(date: String, time: String): Date? {
		val combined = "$date $time"
		return parseDate(combined)
	}

	/**
	 * Parses strictly in inputFormat and reformats. Failing that, the value is returned unchanged
	 * only if it round-trips exactly through outputFormat; otherwise the result is null. A null
	 * format throws inside the try and counts as no match.
	 */
	fun reformatDate(value: String?, inputFormat: String?, outputFormat: String?): String? {
		if (value.isNullOrBlank()) return null

		// Try parsing from input format and reformat to output format
		try {
			val inputFormatter =
				SimpleDateFormat(inputFormat, Locale.getDefault()).apply { isLenient = false }
			val parsedInput = inputFormatter.parse(value)
			if (parsedInput != null) {
				val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
				return outputFormatter.format(parsedInput)
			}
		} catch (e: Exception) {
			// Not in input format
		}

		// Otherwise check if the value is already in the outputFormat
		try {
			val formatter =
				SimpleDateFormat(outputFormat, Locale.getDefault()).apply { isLenient = false }
			val parsedOutput = formatter.parse(value)
			if (parsedOutput != null && formatter.format(parsedOutput) == value) {
				return value // Already formatted
			}
		} catch (e: Exception) {
			// Not in output format either
		}

		return null
	}

	/**
	 * The result is negative for past dates. "Today" comes from the device's default zone.
	 */
	fun daysUntil(date: LocalDate): Long {
		return LocalDate.now().until(date, ChronoUnit.DAYS)
	}

	/**
	 * Drops seconds and any offset. Unmatched input gives null.
	 */
	fun toShortTime(value: String?): String? {
		if (value == null) return null

		for (pattern in timePatterns) {
			try {
				val parsed =
					LocalTime.from(DateTimeFormatter.ofPattern(pattern).parse(value))
				return DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH).format(parsed)
			} catch (e : DateTimeParseException) {
				// Try next
			}
		}
		return null
	}

	fun currentDateTimeLabel(): String {
		return SimpleDateFormat("dd MMM, HH:mm", Locale.ENGLISH).format(Calendar.getInstance().time)
	}


	fun getCurrentTimeMillis(): Long {
		return Calendar.getInstance().timeInMillis
	}


	/**
	 * Always uses offset UTC, whatever the device zone.
	 */
	fun getCurrentOffsetDateTime(): OffsetDateTime {
		return OffsetDateTime.ofInstant(Instant.now(), ZoneOffset.UTC)
	}

	/**
	 * A null leg or field becomes the text "null", no formatter matches, and the result is null.
	 */
	fun getDepartureDateTimeUTC(leg: Leg?): OffsetDateTime? {
		val rawDateTime = "${leg?.departureDate} ${leg?.departureTime}"

		return dateTimeFormatters.asSequence().mapNotNull { formatter ->
			try {
				parseOffsetDateTimeWithFormatter(rawDateTime, formatter)
			} catch (e: DateTimeParseException) {
				null
			}
		}.firstOrNull()

	}

	/**
	 * Only "yyyy-MM-dd HH:mm:ss.SSSXXX" after joining with a space is accepted; anything else
	 * gives null.
	 */
	fun parseOffsetDateTime(date: String?, time: String?): OffsetDateTime? {
		val dateTimeString = "$date $time"
		return parseOffsetDateTimeWithFormatter(
			dateTimeString,
			DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX", Locale.ENGLISH)
		)
	}

	/**
	 * Prefers an OffsetDateTime when the text has an offset; otherwise the local time is taken as
	 * UTC. Every result carries offset UTC, and unparsable text gives null.
	 */
	fun parseOffsetDateTimeWithFormatter(
		timeString: String,
		formatter: DateTimeFormatter
	): OffsetDateTime? {
		return try {
			val temporalAccessor = formatter.parseBest(
				timeString,
				TemporalQuery { OffsetDateTime.from(it) },
				TemporalQuery { LocalDateTime.from(it) }
			)

			when (temporalAccessor) {
				is OffsetDateTime -> {
					// Check if it's already in UTC
					if (ZoneOffset.UTC == temporalAccessor.offset) {
						temporalAccessor
					} else {
						// Convert to UTC
						val offsetDifference = ZoneOffset.UTC.totalSeconds - temporalAccessor.offset.totalSeconds
						val adjustedLocalDateTime =
							temporalAccessor.toLocalDateTime().plusSeconds(offsetDifference.toLong())
						OffsetDateTime.of(adjustedLocalDateTime, ZoneOffset.UTC)
					}
				}

				is LocalDateTime -> OffsetDateTime.of(temporalAccessor, ZoneOffset.UTC)
				else -> null
			}
		} catch (e: DateTimeParseException) {
			null
		}
	}

	/**
	 * Formats relative time (just now, minutes ago) or returns null
	 */
	fun formatRelativeTime(
		timestamp: Long,
		currentTime: Long,
		justNowLabel: String,
		minuteAgoLabel: String
	): String? {
		val elapsedMs = currentTime - timestamp
		// Integer division truncates, so 119999 ms counts as 1 minute. A future timestamp counts
		// as just now. From 6 minutes on, the result is null.
		val minutes = (elapsedMs / 1000) / 60

		return when {
			minutes < 1 -> justNowLabel.lowercase()
			minutes in 1..5 -> "$minutes ${minuteAgoLabel.lowercase()}"
			else -> null
		}
	}


	fun parseDateWithFallback(
		value: String?,
		format: SimpleDateFormat?
	): Date? {
		// Tries the given format, then these fallbacks in order, all in the device's zone. A null
		// value always yields null.
		// Z reads an offset written "+0400"; an offset written with a colon ("+04:00", as the trip
		// data carries it) is read by the XXX form after it.
		val fallbackFormats = listOf(
			SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH),
			SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH),
			SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
		)

		if (format != null) {
			try {
				return value?.let { text -> format.parse(text) }
			} catch (e: Exception) {
				// If the initial format parsing fails, try each fallback format
			}
		}
		return fallbackFormats.firstNotNullOfOrNull {
			try {
				value?.let { text -> it.parse(text) }
			} catch (e: Exception) {
				null
			}
		}
	}

	fun String.reformatDateWithLocale(inputFormat: String, outputFormat: String?, locale: Locale): String {

		return try {
			// Parse the input string based on input format
			val inputFormatter = SimpleDateFormat(inputFormat, locale)
			// On failure this returns the literal "Invalid date format", never null.
			val parsedDate = inputFormatter.parse(this) ?: return "Invalid date format"
			// Format the date to the output format
			val outputFormatter = SimpleDateFormat(outputFormat, locale)
			outputFormatter.format(parsedDate)
		} catch (e: Exception) {
			"Invalid date format"
		}

	}

	fun formatLocalDate(date: LocalDate?, format: String, locale: Locale): String {
		// A null date gives an empty string.
		return date?.let { DateTimeFormatter.ofPattern(format, locale).format(it) } ?: ""
	}

	/**
	 * Formats a LocalDate to English-locale string based on the given format.
	 *
	 * @param date The LocalDate to format.
	 * @param format The date format pattern.
	 * @return Formatted date string or empty string if null.
	 */

	fun formatLocalDateEnglish(date: LocalDate?, format: String): String {
		return formatLocalDate(date, format, Locale.ENGLISH)
	}


	/**
	 * Formats a LocalDate to compact "yyyyMMdd" format using English locale.
	 *
	 * @param date The LocalDate to format.
	 * @return Formatted date string.
	 */

	fun formatLocalDateCompact(date: LocalDate): String {
		// Zero-padded with no separators: eight digits for four-digit years.
		val compactFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ENGLISH)
		return compactFormatter.format(date)
	}
}
