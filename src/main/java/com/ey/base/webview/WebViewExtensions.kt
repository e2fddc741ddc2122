package com.ey.base.webview

import com.adobe.marketing.mobile.edge.identity.Identity
import com.ey.adobe.AdobeSDKManager
import com.ey.adobe.AdobeSDKManagerPostUrlCallback
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import java.net.URLEncoder
import java.util.UUID

/**
 * Hands [callback] the URL to load: [url] with the Adobe visitor variables (adobe_mc with the
 * Experience Cloud ID and a time stamp) and the mobile-app tracking parameters appended, so the
 * web pages continue the app's analytics visit.
 */
internal fun AdobeSDKManager.postUrlWithAdobeVariables(url: String, callback: (String) -> Unit) {
    val urlCallback = AdobeSDKManagerPostUrlCallback(url, callback)
    Identity.getExperienceCloudId { ecid ->
        val timestamp = System.currentTimeMillis() / 1000
        urlCallback.call("adobe_mc=" + URLEncoder.encode("TS=$timestamp|MCMID=$ecid", "UTF-8"))
    }
}

/**
 * The OAuth state (also sent as nonce) of the sign-in page: a random value made once and kept in
 * the preferences under "AUTH_STATE".
 */
internal fun SharedPreferencesUtils.getAuthState(): String {
    val stored = getString("AUTH_STATE", null)
    if (!stored.isNullOrEmpty()) return stored
    return UUID.randomUUID().toString().also { putString("AUTH_STATE", it) }
}
