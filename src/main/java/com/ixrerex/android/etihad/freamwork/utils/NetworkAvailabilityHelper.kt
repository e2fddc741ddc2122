/*
 * Asks the connectivity service for the active network's capabilities; any missing step along the
 * way gives false.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network with internet capability right now.
 */
class NetworkAvailabilityHelper(private val context: Context) {

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only the declared internet capability is checked, not whether the network has been
        // validated as actually reaching it.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
