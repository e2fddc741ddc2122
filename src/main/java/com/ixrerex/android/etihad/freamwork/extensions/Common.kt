/*
 * Small helpers that pick a schedule's most current time, check that a phone number is valid for
 * the region it belongs to, and tell whether the caller runs on the main thread.
 */
@file:JvmName("CommonKt")

package com.ixrerex.android.etihad.freamwork.extensions

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Looper.getMainLooper
import com.ixrerex.android.etihad.data.network.openapimodels.Schedule
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.threeten.bp.LocalDateTime

fun Schedule.getScheduleDateTime(): LocalDateTime {
    // Prefers the actual time, then the expected time, then the scheduled time.
    return actual ?: expected ?: scheduled
}

fun PhoneNumberUtil.isValidPhoneNumber(text: String): Boolean {
    var valid = false
    try {
        // phone must begin with '+'
        val numberProto = this.parse(text, "")
        // Checks the number against the region derived from the number itself, so a valid number
        // from any country passes.
        valid = isValidNumberForRegion(numberProto, getRegionCodeForNumber(numberProto))
    } catch (e: NumberParseException) {
    }

    // A parse failure is swallowed and leaves this false.
    return valid
}

inline fun isMainThread(): Boolean =
    if (SDK_INT >= Build.VERSION_CODES.M) {
        // API 23 and later ask the Looper directly; older releases compare the thread objects.
        getMainLooper().isCurrentThread
    } else {
        Thread.currentThread() == getMainLooper().thread
    }
