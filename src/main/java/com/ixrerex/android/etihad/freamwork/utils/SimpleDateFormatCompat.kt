package com.ixrerex.android.etihad.freamwork.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Compat proxy for simple date format. It creates the date format from a pattern,
 * and replaces 'Y' with 'y' for SDK < 24 where the 'Y' symbol is not allowed.
 */
class SimpleDateFormatCompat {

    /**
     * Below API 24 every 'Y' becomes 'y', so the week year is formatted as the calendar year and
     * can differ around new year.
     */
    companion object {
        fun createDateFormat(pattern: String, locale: Locale): SimpleDateFormat {
            val correctPattern = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                pattern
            else
                pattern.replace("Y", "y", false)

            return SimpleDateFormat(correctPattern, locale)
        }
    }
}
