/*
 * Builds the URL for an Adobe callback; on failure the original URL is passed back unchanged, and
 * on success the returned value and mobile tracking flags are appended.
 */
package com.ey.adobe

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError

class AdobeSDKManagerPostUrlCallback(private val url: String,
                                     private val callback: ((String) -> Unit)): AdobeCallbackWithError<String> {
    override fun fail(adobeError: AdobeError?) {
        callback(url)
    }

    override fun call(value: String?) {
        val trackingParams = mutableListOf("isMobileApp=true")

        // The device and OS flags are skipped when the URL already names them, in any letter case,
        // so that they are not repeated.
        if (!url.contains("WDS_MOBILEAPP_DEVICE", ignoreCase = true)) {
            trackingParams.add("WDS_MOBILEAPP_DEVICE=MOBILEAPP")
        }
        if (!url.contains("WDS_MOBILEAPP_OS", ignoreCase = true)) {
            trackingParams.add("WDS_MOBILEAPP_OS=ANDROID")
        }

        val trackingParamsUrl = trackingParams.joinToString("&")
        val hasQuery = url.contains("?")
        val analyticsUrl = "$url${if (!hasQuery) "?" else "&"}$value&$trackingParamsUrl"
        callback(analyticsUrl)
    }
}
