/*
 * Checks SharedPreferencesUtils over a Robolectric SharedPreferences file. It covers the default
 * language, country and login values, persistence seen through a second instance, the markers for
 * absent keys, and the profile completion status kept under a key the caller chooses.
 */
package com.ey.common.sharedpreferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ey.model.profile.enums.ProfileStatus
import com.ixrerex.android.etihad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both this instance and the second one built in the first test read and write the test_prefs
     * file.
     */
    private val utils = SharedPreferencesUtils(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))

    @Test
    fun startValuesDefaultThenRoundTrip() {
        // With nothing saved yet, language falls back to GB, country to AE and login to false.
        assertEquals("GB", utils.getLanguage())
        assertEquals("AE", utils.getCountry())
        assertFalse(utils.isLoggedIn())

        utils.putString("language", "FR")
        utils.putString("ey_country", "IN")
        utils.putBoolean("is_logged_in_app", true)

        // a fresh instance over the same file sees what was saved
        val again = SharedPreferencesUtils(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
        assertEquals("FR", again.getLanguage())
        assertEquals("IN", again.getCountry())
        assertTrue(again.isLoggedIn())
    }

    @Test
    fun absentValuesGiveTheirMarkers() {
        // getBooleanOrNull returns the given default, here null, for a missing key; a stored false
        // wins over a default of true.
        assertNull(utils.getBooleanOrNull("flag", null))
        // A missing long reads as -1.
        assertEquals(-1L, utils.getLongValue("time"))
        utils.putBoolean("flag", false)
        assertEquals(false, utils.getBooleanOrNull("flag", true))
    }

    @Test
    fun profileStatusShowsDetailsOnceThenCompleteUntilIncomplete() {
        // The status depends on the percentage stored under the key: the first 100 gives
        // SHOW_DETAILS and a repeat of 100 gives COMPLETE.
        assertEquals(ProfileStatus.SHOW_DETAILS, utils.updateProfileStatus(100, "my_details"))
        assertEquals(ProfileStatus.COMPLETE, utils.updateProfileStatus(100, "my_details"))
        // A value below 100 gives INCOMPLETE and stores 60, so the next 100 counts as a new
        // completion and shows the details again.
        assertEquals(ProfileStatus.INCOMPLETE, utils.updateProfileStatus(60, "my_details"))
        assertEquals(60, utils.preferences.getInt("my_details", 0))
        assertEquals(ProfileStatus.SHOW_DETAILS, utils.updateProfileStatus(100, "my_details"))
    }

    @Test
    fun appNameComesFromTheResourceApk() {
        // Reads the app name from the packaged resources, which shows that resources are available
        // to the Robolectric run.
        assertEquals("Etihad", context.getString(R.string.app_name))
    }
}
