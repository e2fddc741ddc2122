/*
 * Checks emails against the platform pattern and rewrites digit runs with a locale's number
 * formatting.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.text.TextUtils
import android.util.Patterns
import java.util.Locale

fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.localizeNumbers(locale: String): String {
    var localizedString = this
    try {
        val numbers = mutableListOf<Int>()
        val m = RegexPattern.digitsPattern.toPattern().matcher(this)
        while (m.find()) {
            val numberString = m.group()
            numbers.add(Integer.parseInt(numberString))
        }

        // Each digit run becomes %d and is refilled in order: "A12 B3" gives "A%d B%d" with 12 and
        // 3.
        localizedString = String.format(
            Locale(locale),
            localizedString.replace(RegexPattern.digitsPattern, "%d"),
            *numbers.toTypedArray()
        )
    } catch (e: Exception) {
        // A digit run that overflows Int throws, so the original string is returned unchanged.
        e.printStackTrace()
    }
    return localizedString
}
