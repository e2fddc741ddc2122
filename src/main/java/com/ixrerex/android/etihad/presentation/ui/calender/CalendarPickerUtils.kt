/*
 * Provides two locale and weekday-name helpers for the calendar picker. resolveLocale reads the
 * primary locale from a Context's configuration and picks the API path by SDK level.
 * getDayDisplayName formats a DayOfWeek as its full name in the JVM default locale, not the
 * resolved one, and capitalizes only its first letter.
 */
package com.ixrerex.android.etihad.presentation.ui.calender

import android.content.Context
import android.os.Build
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

object CalendarPickerUtils {

    val DEFAULT_FIRST_DAY_OF_WEEK = DayOfWeek.MONDAY

    fun resolveLocale(context: Context): Locale {
        // Configuration.locales exists from API 24 (N); older devices expose only the deprecated
        // single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }
    fun getDayDisplayName(dayOfWeek: DayOfWeek): String {
        val locale = Locale.getDefault()
        val formatter = DateTimeFormatterBuilder()
            .appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
            .toFormatter(locale)

        val formatted = formatter.format(dayOfWeek)

        return if (formatted.isNotEmpty()) {
            val firstChar = formatted[0]
            val firstUpper = if (firstChar.isLowerCase()) {
                firstChar.toString().uppercase(locale).let {
                    if (it.length > 1) {
                        // uppercase expanded to several chars; 'ŉ' keeps the full expansion
                        if (firstChar == 'ŉ') it else it[0] + it.substring(1).lowercase()
                    } else if (it == firstChar.toString().uppercase()) {
                        // When locale uppercasing gives the same single character as root
                        // uppercasing, the title-case form is used instead, which differs from
                        // uppercase for some digraph letters.
                        Character.toTitleCase(firstChar).toString()
                    } else it
                }
            } else {
                firstChar.toString()
            }

            firstUpper + formatted.substring(1)
        } else {
            formatted
        }
    }
}
