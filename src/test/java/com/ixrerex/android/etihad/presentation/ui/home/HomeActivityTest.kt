package com.ixrerex.android.etihad.presentation.ui.home

import android.content.Intent
import android.os.Looper
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ey.common.DeepLinkUtils
import com.google.gson.Gson
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.standin.StandInBackend
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.platform.app.InstrumentationRegistry
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home shell as the app starts it (EyApplication's graph, the stand-in back end): it opens on
 * the dashboard with the tab bar, a shortcut's deep-link payload moves it to the screen the payload
 * names (inbox, add trip), the tab bar moves between the four tabs, Back from a tab returns home,
 * and the tab bar hides on the screens that are no tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {
    private var backend: StandInBackend? = null

    @After
    fun close() {
        backend?.stop()
        // The shell's states (snackbar, dialog) were written outside any composition: hand the
        // changes on before the next test composes.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun payload(action: DeepLinkUtils.Action) = Intent().putExtra(
        "deep_link_payload",
        Gson().toJson(DeepLinkUtils.DeepLinkPayload(action, DeepLinkUtils.Source.SHORTCUT)),
    )

    private fun HomeActivity.destination() = nav.currentDestination?.id

    @Test
    fun opensOnTheDashboardAndFollowsAShortcutsPayload() {
        // Frames follow the clock, as on a device: the dashboard's loading shimmer never lets the looper idle otherwise.
        ShadowChoreographer.setPaused(true)
        backend = StandInBackend.start(URL(BuildConfig.AEM_BASE_URL).port)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller.get()
        assertEquals(R.id.homeFragment, home.destination())
        assertTrue(home.findViewById<android.view.View>(R.id.composeBottomNavigation)!!.isShown)

        controller.newIntent(payload(DeepLinkUtils.Action.INBOX))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.inboxFragment, home.destination())

        controller.newIntent(payload(DeepLinkUtils.Action.ADD_TRIP))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addTripButton, home.destination())
    }

    /** The device's network reaches the internet or not, and tells the app as a device does (the connectivity broadcast). */
    private fun network(host: StartHost, online: Boolean) {
        val connectivity = host.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        host.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @Test
    fun theSnackbarTellsWhenTheNetworkIsLostAndWhenItIsBack() {
        StartHost().use { host ->
            network(host, online = true)
            val home = host.openHome()
            network(host, online = false)
            assertTrue(host.awaitTexts(home, 5000) { it.contains("You are offline") }.contains("Dismiss"))
            network(host, online = true)
            val texts = host.awaitTexts(home, 5000) { it.contains("You are back online") }
            assertTrue(texts.toString(), texts.contains("You are back online") && !texts.contains("You are offline"))
        }
    }

    @Test
    fun withLocationServicesOffTheDialogAsksToTurnThemOn() {
        StartHost().use { host ->
            val locations = host.app.getSystemService(LocationManager::class.java)!!
            shadowOf(locations).setLocationEnabled(false)
            val home = host.openHome()
            var dialog: android.app.Dialog? = null
            host.awaitTexts(home, 5000) { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
            val texts = screenTexts(dialog!!.window!!.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("To continue enable location", "Enable location")))
        }
    }

    @Test
    fun aTripSummaryPayloadOpensTheTripsList() {
        StartHost().use { host ->
            val home = host.openHome()
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, payload(DeepLinkUtils.Action.TRIP_SUMMARY))
            host.settle()
            assertEquals(R.id.tripSummaryFragment, home.destination())
        }
    }

    @Test
    fun theTabBarMovesBetweenTheTabsAndBackFromATabReturnsHome() {
        StartHost().use { host ->
            val home = host.openHome()
            val bar = home.findViewById<android.view.View>(R.id.composeBottomNavigation)!!
            listOf("book" to R.id.journeyHomeHostFragment, "trips" to R.id.tripManagementFragment,
                "profile" to R.id.profileFragment, "home" to R.id.homeFragment).forEach { (tab, destination) ->
                host.tapNode(tab)
                assertEquals(tab, destination, home.destination())
                assertTrue(tab, bar.isShown)
            }
            // Back from the Book tab (BookingFragment's own back handler)
            host.tapNode("book")
            home.onBackPressedDispatcher.onBackPressed()
            host.settle()
            assertEquals(R.id.homeFragment, home.destination())
            assertFalse(home.isFinishing)
        }
    }
}
