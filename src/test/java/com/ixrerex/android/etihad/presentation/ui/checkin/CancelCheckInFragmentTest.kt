package com.ixrerex.android.etihad.presentation.ui.checkin

import androidx.lifecycle.ViewModelProvider
import com.ixrerex.android.etihad.presentation.ui.navHost
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.nodesIn
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Cancelling a check-in as the app reaches it: K7QX2M/Haddad, both travellers checked in on the stand-in and
 * the booking among the device's trips, is managed from its home card; the sheet's "Cancel check-in" opens the
 * cancel screen, the user picks Omar Haddad and confirms, and the stand-in then holds only Layla checked in; the
 * app then restarts its activity, whose cancel screen lists Layla alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelCheckInFragmentTest {
    private val checkIn = URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/K7QX2M")

    /** The stand-in's checked-in journey elements of the booking (POST checks everyone in first). */
    private fun checkedIn(method: String = "GET"): List<String> = (checkIn.openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (method == "POST") { doOutput = true; outputStream.use { it.write("{}".toByteArray()) } }
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("checkedInJourneyElements").map { it.asJsonObject["id"].asString }
    }

    @Test
    fun aCheckedInTravellerIsCancelledFromTheHomeCardsManageSheet() {
        StartHost().use { host ->
            assertEquals(2, checkedIn("POST").size)
            val home = host.openHome()
            // The booking joins the device's trips as the add-trip sheet adds it; the dashboard shows it when opened.
            val addTrip = ViewModelProvider(home)[AddTripViewModel::class.java].apply { addTrip("Haddad", "K7QX2M") }
            host.awaitTexts(home) { addTrip.tripState.value?.data != null }
            val navHost = home.navHost
            navHost.navController.navigate(R.id.homeFragment)

            host.awaitTexts(home, 40000) { it.contains("Manage trip") }
            // The user looks at the card a moment (the dashboard's own loading has ended) before managing the trip.
            host.awaitTexts(home, 3000) { false }
            assertTrue(host.tap(home, "Manage trip"))
            // The sheet, past its loading skeleton once the manage answer is in: its "Cancel check-in" row.
            host.tapNode("Cancel check-in")
            // Omar's switch, the screen's cancel button, then the dialog's confirmation.
            host.tapNode("switchButton")
            host.tapNode("cancelCheckInButton")
            host.tapNode("Confirm")
            host.awaitTexts(home) { checkedIn().size < 2 }
            assertEquals(listOf("PT2"), checkedIn().map { it.substringAfterLast("-") })
            // Once its message closes, the app restarts the activity (a traveller is still checked in); the new
            // instance's cancel screen shows the booking's checked-in travellers again: Layla alone.
            host.awaitTexts(home, 40000) { host.reached.last() !== home }
            val restarted = host.reached.last()
            assertNotSame(home, restarted)
            host.awaitShown { "Layla Haddad" in it }
            assertEquals(listOf("Layla Haddad"), shownTexts(nodesIn(restarted.window.decorView)).filter { it.endsWith("Haddad") })
        }
    }
}
