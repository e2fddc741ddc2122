/*
 * Exposes four methods that page JavaScript can call, each marked @JavascriptInterface. Each call
 * and its string argument are forwarded to the WebViewActionListener. sendTripData also drops
 * repeated data.
 */
package com.ey.base.webview

import android.webkit.JavascriptInterface

import org.json.JSONException

import timber.log.Timber

class NativeBridge(private val listener: WebViewActionListener) {
    /**
     * Holds the last trip data that was forwarded, and only sendTripData reads or writes it.
     */
    private var lastTripData: String? = null

    @JavascriptInterface
    @Throws(JSONException::class)
    fun sendTripData(tripData: String?) {
        // Prevent duplicate calls with same data
        if (tripData != null && tripData == lastTripData) {
            Timber.d("Duplicate trip data received, ignoring: $tripData")
            return
        }
        // Null never counts as a repeat and replaces the stored value, so the same string sent
        // again after a null passes through.
        lastTripData = tripData

        Timber.d("Trip data received from web: $tripData")
        listener.getTripDataFromWeb(tripData)
    }

    @JavascriptInterface
    fun navigateToHome() {
        Timber.d("navigateToHome called from JavaScript")
        listener.navigateToHome()
    }

    @JavascriptInterface
    fun refreshTrip(data: String?) {
        listener.refreshTrip(data)
    }

    @JavascriptInterface
    fun sendPaymentStatus(data: String?) {
        Timber.d("getPaymentData called from JavaScript")
        listener.sendPaymentStatus(data)
    }

    interface WebViewActionListener {
        @Throws(JSONException::class)
        fun getTripDataFromWeb(tripData: String?)
        fun navigateToHome()
        fun refreshTrip(data: String?)
        fun sendPaymentStatus(data: String?)
    }
}
