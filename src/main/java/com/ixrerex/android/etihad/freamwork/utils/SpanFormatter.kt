package com.ixrerex.android.etihad.freamwork.utils

import java.util.regex.Pattern

/**
 * The format-specifier pattern the spanned string formatting walks: group 1 is the argument
 * index ("2$"), "<" for the previous argument, or empty; group 2 the flags, width and precision;
 * group 3 the conversion ("s", "d", "%", "n", ... or a two-letter date/time conversion).
 */
object SpanFormatter {
    val formatSequence: Pattern =
        Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")
}
