/*
 * Drives the app start (EyApplication and the launcher MainActivity) under Robolectric and checks
 * which activity the start hands on to. StandInBackend listens on the port of
 * BuildConfig.AEM_BASE_URL, so the app's configured requests reach it. nextScreenAfterStart sets
 * up MainActivity, then repeatedly idles the main looper and polls the shadow application for a
 * started activity. It stops when an activity appears, when the caller's predicate turns true, or
 * when the time runs out. The tests cover a first start, a start with no back end, a saved
 * language, a shortcut extra and a forced update.
 */
package com.ixrerex.android.etihad

import android.app.Dialog
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity
import com.ixrerex.android.etihad.standin.StandInBackend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The start job: EyApplication and the launcher MainActivity, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend: StandInBackend = StandInBackend.start(URL(BuildConfig.AEM_BASE_URL).port)
    private val app: EyApplication = ApplicationProvider.getApplicationContext()

    @After
    fun stopBackend() = backend.stop()

    /**
     * The !! relies on the manifest declaring a launcher activity for the package.
     */
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts MainActivity and waits (remote config, app data) until it starts the next screen, or [ms] pass. */
    private fun nextScreenAfterStart(intent: Intent = launcher(), ms: Long = 30000, until: () -> Boolean = { false }): Intent? {
        // setup() takes MainActivity through create, start and resume, which kicks off the start
        // job.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            // Idling runs only work posted to the main looper. Network work runs elsewhere, so the
            // sleep below gives it time before the next poll.
            ShadowLooper.idleMainLooper()
            // The first started activity ends the wait; null means the deadline passed or until()
            // turned true first.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun firstStartGoesToWelcome() {
        assertEquals(WelcomeActivity::class.java.name, nextScreenAfterStart()?.component?.className)
        // Besides choosing the next screen, the start writes lounge_supported_airport.json to
        // filesDir, and its content includes JFK.
        assertTrue(File(app.filesDir, "lounge_supported_airport.json").readText().contains("\"JFK\""))
    }

    @Test
    fun withNoBackEndRemoteConfigFailsAndStartStillGoesOn() {
        // nothing fetched yet, as on a first start (an earlier test's fetch would serve it), and no back end to ask
        val reset = FirebaseRemoteConfig.getInstance().reset()
        // reset() returns a task; the loop waits for it to finish so the stopped back end is the
        // only source left.
        while (!reset.isComplete) Thread.sleep(10)
        // Stopping before the start makes every request fail; the start must still reach Welcome.
        backend.stop()
        assertEquals(WelcomeActivity::class.java.name, nextScreenAfterStart()?.component?.className)
    }

    @Test
    fun withASavedLanguageStartGoesHome() {
        // Any value under "EY_APP_LANGUAGE" skips the Welcome screen.
        app.sharedPreferencesUtils.putString("EY_APP_LANGUAGE", "en")
        assertEquals(HomeActivity::class.java.name, nextScreenAfterStart()?.component?.className)
    }

    @Test
    fun shortcutOpensItsPlaceInHome() {
        val next = nextScreenAfterStart(launcher().putExtra("shortcut_action", "add_trip"))
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The "add_trip" shortcut action arrives at Home as a "deep_link_payload" extra that
        // contains ADD_TRIP.
        assertTrue(next!!.getStringExtra("deep_link_payload")!!.contains("ADD_TRIP"))
    }

    @Test
    fun belowTheMinimumVersionTheUpdateDialogShowsAndTheAppGoesNoFurther() {
        // Posting to the back end's remote-config endpoint sets a minimum version code above the
        // app's own. A 204 answer means the value was taken.
        val request = URL(backend.baseUrl() + "/firebase/standin/remote-config").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.outputStream.use { it.write("""{"minimum_version_code":"9999999"}""".toByteArray()) }
        assertEquals(204, request.responseCode)

        val dialogShown = { dialogTexts().contains("Update required") }
        // until stops the wait as soon as the dialog shows; null means no activity was started
        // before that.
        assertNull(nextScreenAfterStart(until = dialogShown))
        assertTrue(dialogShown())
        // One more idle confirms that nothing is started after the dialog either.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun dialogTexts(): List<String> {
        // With no dialog yet, this returns an empty list, so dialogShown stays false.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        assertNotNull(dialog.window)
        return screenTexts(dialog.window!!.decorView)
    }
}
