/*
 * Checks two parts of the Adobe integration. AdobeSDKManager registers a push token with
 * MobileCore and CampaignClassic. AdobeSDKManagerPostUrlCallback appends app-tracking query
 * parameters to a URL, or hands the URL back unchanged on failure. The first test must put the
 * preferences into the singleton before registering, because the country sent with the
 * registration is read from them.
 */
package com.ey.adobe

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdobeSDKManagerTest {

    @Test
    fun pushTokenRegistersTheDeviceWithTheSavedCountry() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = SharedPreferencesUtils(context.getSharedPreferences("adobe_prefs", Context.MODE_PRIVATE))
        prefs.putString("ey_country", "IN")
        // Set before registerPushIdentifier so that the saved country, IN under the ey_country
        // key, reaches the registration map.
        AdobeSDKManager.sharedPreferencesUtils = prefs

        AdobeSDKManager.registerPushIdentifier("token-1", "user-1")

        assertEquals("token-1", MobileCore.getPushIdentifier())
        val registration = CampaignClassic.getRegistration()
        assertEquals("token-1", registration["token"])
        assertEquals("user-1", registration["userKey"])
        assertEquals("IN", registration["country"])

        // an empty token is passed on but registers no device
        AdobeSDKManager.registerPushIdentifier("", "user-2")
        assertEquals("", MobileCore.getPushIdentifier())
        assertEquals("user-1", CampaignClassic.getRegistration()["userKey"])
    }

    @Test
    fun urlCallbackAddsTrackingParametersOnce() {
        var result = ""
        AdobeSDKManagerPostUrlCallback("/p") { result = it }.call("a=1")
        assertEquals("/p?a=1&isMobileApp=true&WDS_MOBILEAPP_DEVICE=MOBILEAPP&WDS_MOBILEAPP_OS=ANDROID", result)

        // This URL already has a query, so a=1 joins with & instead of ?. The OS parameter is not
        // added again, because wds_mobileapp_os is already present in lower case.
        AdobeSDKManagerPostUrlCallback("/p?x=2&wds_mobileapp_os=IOS") { result = it }.call("a=1")
        assertEquals("/p?x=2&wds_mobileapp_os=IOS&a=1&isMobileApp=true&WDS_MOBILEAPP_DEVICE=MOBILEAPP", result)

        // On failure the URL passes through without any parameters added.
        AdobeSDKManagerPostUrlCallback("/p") { result = it }.fail(AdobeError.UNEXPECTED_ERROR)
        assertEquals("/p", result)
    }
}
