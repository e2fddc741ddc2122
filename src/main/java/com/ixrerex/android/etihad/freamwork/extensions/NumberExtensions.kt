/*
 * Formats an Int with the default number format of the given locale.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import java.text.DecimalFormat
import java.util.Locale

fun Int.formatNumber(locale: String): String = DecimalFormat.getInstance(Locale(locale)).format(this)
