package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.model.feature.trips.request.AddTripRequest
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.model.feature.trips.request.RemoveTripRequest
import com.ixrerex.android.etihad.host.StartHost
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * My trips from the app's start: a guest's login prompt over the empty list, a pull that brings the device's
 * trips from the trip store, adding a trip by booking reference and last name, and a swiped trip's delete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripStoreFragmentTest {
    // A crash off the main thread ends the app on a device; the host only prints it.
    private val crashes = mutableListOf<Throwable>()
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        .also { h -> Thread.setDefaultUncaughtExceptionHandler { t, e -> crashes += e; h?.uncaughtException(t, e) } }

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    private fun StartHost.tripsTab() = openHomeShown().also { home ->
        assertTrue(tap(home, "Trips"))
        assertTrue(awaitText(home, "You have no upcoming trips").contains("Log in"))
    }

    /** The trip store as another of the traveller's ways in (the web, another device) changes it. */
    private fun StartHost.tripRepository(home: com.ixrerex.android.etihad.presentation.ui.home.HomeActivity) =
        (shown(home) as TripStoreFragment).tripStoreViewModel.tripRepository

    @Test
    fun aTripAddedByBookingReferenceAndLastNameJoinsMyTrips() {
        StartHost().use { host ->
            host.online()
            val home = host.tripsTab()
            assertTrue(host.tapNode(home.window.decorView, tag = "toolBarIcon", last = true))
            val sheet = home.supportFragmentManager.findFragmentByTag("BottomSheet") as AddTripFragment
            host.settle()
            sheet.binding.etBookingReference.textInput.setText("k7qx2m")
            sheet.binding.etLastName.textInput.setText("Haddad")
            sheet.binding.btnAddTrip.performClick()
            assertTrue("K7QX2M" in host.awaitText(home, "K7QX2M"))
            assertFalse(sheet.isAdded)
            assertEquals(emptyList<Throwable>(), crashes)
        }
    }

    @Test
    fun aSwipedTripsDeleteTakesItOffTheList() {
        StartHost().use { host ->
            host.online()
            val home = host.tripsTab()
            val store = host.tripRepository(home)
            runBlocking { listOf("Haddad" to "K7QX2M", "Meyer" to "R4TNWB").forEach { (n, pnr) -> store.addTrip(AddTripRequest(n, pnr)).last() } }
            host.drag(home, "You have no upcoming trips", 0f, 360f)
            host.awaitText(home, "R4TNWB")

            // a swipe to the start uncovers the trip's delete button; the dialog's "Delete" confirms
            host.drag(home, "K7QX2M", -240f, 0f)
            assertTrue(host.tapNode(home.window.decorView, tag = "delete_button_row"))
            host.awaitTexts(home) { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(host.tapNode(ShadowDialog.getLatestDialog().window!!.decorView, text = "Delete", last = true))
            val texts = host.awaitTexts(home) { layOut(home.window.decorView); "K7QX2M" !in it }
            assertTrue("K7QX2M gone from $texts", "K7QX2M" !in texts && "R4TNWB" in texts)
            assertEquals(listOf("R4TNWB"), runBlocking { store.listTripApi(ListTripRequest()).last() }.data?.data?.trips?.map { it.recordLocator })
            assertEquals(emptyList<Throwable>(), crashes)
        }
    }
}
