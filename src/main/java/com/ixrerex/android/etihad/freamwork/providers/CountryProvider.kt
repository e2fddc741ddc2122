/*
 * Reads the country code from TelephonyManager, preferring the SIM's ISO code over the network's,
 * both upper-cased in Locale.US.
 */
package com.ixrerex.android.etihad.freamwork.providers

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale
import timber.log.Timber

open class CountryProvider(val context: Context?) {

    /**
     * A null from findCountryCode, for example with a null context, becomes an empty string.
     */
    fun getCountryCode(): String = findCountryCode().orEmpty()

    fun findCountryCode(): String? {
        return context?.let { context ->
            try {
                val manager = ContextCompat.getSystemService(context, TelephonyManager::class.java)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")
                // Locale.US keeps upper-casing stable where a locale such as Turkish would map "i"
                // to a dotted capital.
                val simCountryCode = manager.simCountryIso?.uppercase(Locale.US)
                val networkCountryCode = manager.networkCountryIso?.uppercase(Locale.US)
                // An empty SIM code is treated as absent, so the network code is used instead.
                simCountryCode?.takeIf { it.isNotEmpty() } ?: networkCountryCode
            } catch (e: Exception) {
                // Any failure, including a missing TelephonyManager, is logged and turned into
                // null.
                Timber.e(e, "can not find region")
                null
            }
        }
    }
}
