package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.presentation.ui.tapView
import android.widget.Button
import com.ey.resources.ui.FormTextField
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkInOnTheStandIn
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.trips.AddTripFragment
import com.ixrerex.android.etihad.presentation.ui.webRedirect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The user's way into the check-in from the app's start, on the stand-in back end: a guest adds [pnr] / [lastName]
 * (open for check-in; K7QX2M / Haddad unless told) with the add-trip sheet, taps the dashboard card's "Check in", and the web check-in, once it
 * has identified the booking, sends its browser on to the journey selection: passenger selection opens.
 */
internal fun StartHost.checkInFromTheDashboard(pnr: String = "K7QX2M", lastName: String = "Haddad"): HomeActivity {
    val home = openHome()
    home.nav.navigate(R.id.addTripButton)
    settle()
    val fragments = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!).childFragmentManager.fragments
    val sheet = fragments.filterIsInstance<AddTripFragment>().first().requireDialog().window!!.decorView
    sheet.findViewById<FormTextField>(R.id.etBookingReference)!!.textInput.setText(pnr)
    sheet.findViewById<FormTextField>(R.id.etLastName)!!.textInput.setText(lastName)
    tapView(sheet.findViewById<Button>(R.id.btnAddTrip)!!)
    awaitTexts(home, 3000) { false }
    fragments.filterIsInstance<HomeFragment>().first().homeViewModel.getDayOfTravelTrips(true)
    awaitTexts(home) { it.contains("Check in") }
    check(tapAndFollow(home, "Check in", maxScreens = reached.size + 1, quietMs = 5000)) { "no \"Check in\" on the dashboard" }
    val browser = reached.last() as EyWebViewActivity
    check(browser.intent.getStringExtra("WV_REQ_URL")!!.contains("pnr=$pnr&lastName=$lastName")) { browser.intent.extras.toString() }
    webRedirect(home, browser, "https://digital.airline.example/onlinecheckin/journey/journey-selection")
    return home
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckInFlowTest {
    @Test
    fun theDashboardsCheckInListsTheTravellersAndTheChosenOneGoesOnToTheirTravelDocument() {
        StartHost().use { host ->
            val home = host.checkInFromTheDashboard()
            // passenger selection: the booking's two travellers, not checked in; nothing goes on until one is chosen
            assertNotNull(host.await("Layla Haddad"))
            listOf("Select passengers", "Not checked in", "Omar Haddad", "Confirm").forEach { assertTrue("$it in ${shownTexts()}", shownTexts().contains(it)) }
            host.tapNode("ConfirmButton")
            assertEquals(R.id.checkinFragment, home.nav.currentDestination?.id)
            host.tapSwitch()
            host.tapNode("ConfirmButton")
            assertEquals(R.id.checkInFragment, home.nav.currentDestination?.id)

            // passenger information: the chosen traveller's travel document, entered by hand (no scanner module here)
            host.tapNode("Enter manually")
            assertNotNull(host.await("Passport number"))
            val form = shownTexts()
            assertTrue("$form", form.contains("Omar Haddad") && !form.contains("Layla Haddad"))
            listOf("Nationality", "Date of birth", "Expiry date", "Gender", "Issuing country").forEach { assertTrue("$it in $form", form.contains(it)) }
        }
    }

    @Test
    fun aTravellerAlreadyCheckedInHasHisBoardingPassButtonInPassengerSelection() {
        StartHost().use { host ->
            // on the stand-in, Layla is left out of the next check-in, which then checks in Omar alone
            (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/K7QX2M/travelers?travelerIds=PT2").openConnection() as HttpURLConnection)
                .run { requestMethod = "DELETE"; check(responseCode == 204) }
            checkInOnTheStandIn("K7QX2M")
            val home = host.checkInFromTheDashboard()
            // passenger selection: Omar, checked in, has his boarding-pass button, which opens his pass
            assertNotNull(host.await("Layla Haddad"))
            host.tapNode("boardingPassButton")
            assertEquals(R.id.boardingPassFragment, home.nav.currentDestination?.id)
        }
    }

    @Test
    fun theDangerousGoodsSheetShowsItsItemsTexts() {
        StartHost().use { host ->
            host.checkInOmar {
                // the sheet's instruction, both lists' titles and items, and its acknowledgement, each with its text
                val sheet = host.awaitShown { "Power banks" in it }
                listOf("Restricted items", "Power banks", "Loose batteries", "Electronic cigarettes", "One standard lighter", "Forbidden items",
                    "Explosives", "Flammable liquids", "Corrosives", "Firearms and replicas").forEach { assertTrue("$it in $sheet", it in sheet) }
                assertTrue("$sheet", sheet.any { it.startsWith("Some items are restricted") } && sheet.any { it.startsWith("By continuing") })
            }
        }
    }
}
