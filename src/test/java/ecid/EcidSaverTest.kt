/*
 * Checks that EcidSaver, passed as the callback of MobileCore.registerExtensions, writes the
 * identifier it receives to the "ECID" preference, keeps an already stored value when called
 * again, and replaces a stored empty string.
 */
package ecid

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcidSaverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPreferencesUtils(app.getSharedPreferences("ecid_prefs", Context.MODE_PRIVATE))

    @Before
    fun setUp() {
        // MobileCore needs the application set before registerExtensions, which the first test
        // calls.
        MobileCore.setApplication(app)
    }

    @Test
    fun registrationCallbackStoresTheExperienceCloudIdOnce() {
        // as EyApplication does: the saver answers the extension registration
        MobileCore.registerExtensions(emptyList(), EcidSaver(prefs))
        val ecid = prefs.getString("ECID", null)
        assertFalse(ecid.isNullOrEmpty())

        // a second answer with another id keeps the stored one
        EcidSaver<String>(prefs, 1).call("other")
        assertEquals(ecid, prefs.getString("ECID", null))
    }

    @Test
    fun emptyStoredIdIsReplaced() {
        prefs.putString("ECID", "")
        EcidSaver<String>(prefs, 1).call("12345")
        assertEquals("12345", prefs.getString("ECID", null))
    }
}
