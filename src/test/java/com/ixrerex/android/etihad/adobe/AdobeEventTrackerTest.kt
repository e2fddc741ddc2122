/*
 * Tracks one button action through AdobeEventTracker and inspects the XDM map of the last event
 * that Edge.getSentEvents reports. Global data comes from AdobeGlobalDataProvider, which reads a
 * test preferences file. The check is that link info, the stored user data and the caller's extra
 * map end up merged under "_etihadairways".
 */
package com.ixrerex.android.etihad.adobe

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a tracked button tap hands to Adobe Edge. */
@RunWith(RobolectricTestRunner::class)
class AdobeEventTrackerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("adobe_test", Context.MODE_PRIVATE)

    private fun tracker(): AdobeEventTracker {
        val pageTracker = AdobePageTracker()
        // The provider gets the page tracker through a lambda that always returns the same
        // instance.
        return AdobeEventTracker(AdobeGlobalDataProvider(SharedPreferencesUtils(prefs)) { pageTracker })
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.at(vararg path: String): Any? =
        path.fold(this as Any?) { node, key -> (node as? Map<String, Any?>)?.get(key) }

    @Test
    fun actionCarriesLinkUserAndCallerDataWithTheCallersValuesWinning() {
        // The logged-in flag and "ffp_number" feed the global user section, where the number shows
        // up as loyaltyNumber.
        prefs.edit().putBoolean("is_logged_in_app", true).putString("ffp_number", "100234567891").apply()
        // Counting first means events recorded earlier don't matter; exactly one new event is
        // expected.
        val before = Edge.getSentEvents().size

        tracker().trackAction(
            AdobeTrackActionModel(linkName = "continue", linkLocation = "button"),
            mapOf("_etihadairways" to mapOf("user" to mapOf("userType" to "guest"), "booking" to mapOf("pnr" to "K7QX2M"))),
        )

        val sent = Edge.getSentEvents()
        assertEquals(before + 1, sent.size)
        val xdm = sent.last().xdmSchema
        assertEquals("continue", xdm.at("_etihadairways", "linkInfo", "linkName"))
        assertEquals("button", xdm.at("_etihadairways", "linkInfo", "linkLocation"))
        // the global user section stays, merged key by key with the caller's data
        assertEquals("100234567891", xdm.at("_etihadairways", "user", "loyaltyNumber"))
        // userType comes from the caller while loyaltyNumber stays from the global data, so the
        // two user maps merge by key rather than one replacing the other.
        assertEquals("guest", xdm.at("_etihadairways", "user", "userType"))
        assertEquals("K7QX2M", xdm.at("_etihadairways", "booking", "pnr"))
    }
}
