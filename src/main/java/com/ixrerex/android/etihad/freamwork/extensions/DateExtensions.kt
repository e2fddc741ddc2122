/*
 * Builds a date display pattern whose order of year, month and day follows the device's locale
 * date format, using the context from an injected DateFormatHelper. The companion computes the
 * pattern once, when it is first initialized, so Koin must already provide DateFormatHelper by
 * then. Reading the const label pattern alone does not trigger that computation.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.freamwork.utils.DateFormatHelper
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DateExtensions {

    companion object : KoinComponent {

        private val dateFormatHelper: DateFormatHelper by inject()

        /** Day and short month of a date picker's label, for example "07 Mar". */
        const val LABEL_DATE_PATTERN = "dd MMM"

        /**
         * Example: a device pattern "M/d/yy" lowercases to "m/d/yy", is stripped to "mdyy",
         * collapses to "mdy", and yields "MMM/dd/yyyy".
         */
        val dateFormatPattern = run {
            val dateFormat = (android.text.format.DateFormat.getDateFormat(dateFormatHelper.context) as SimpleDateFormat)
            val pattern = dateFormat.toPattern().lowercase(Locale.getDefault()).replace("[^ymd]".toRegex(), "")
            // collapse repeated letters to get the order of year, month and day
            var reorder = "${pattern[0]}"
            // Appends each letter that differs from the one before it.
            for (i in 0..pattern.length - 1) {
                if (i != pattern.length - 1 && pattern[i] != pattern[i + 1]) {
                    reorder += pattern[i + 1]
                }
            }
            // Any other order falls back to day, month, year.
            when (reorder) {
                "ymd" -> "yyyy/MMM/dd"
                "mdy" -> "MMM/dd/yyyy"
                "dmy" -> "dd/MMM/yyyy"
                else -> "dd/MMM/yyyy"
            }
        }
    }

}
