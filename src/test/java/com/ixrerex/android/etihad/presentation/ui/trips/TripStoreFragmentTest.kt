package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.model.feature.trips.request.AddTripRequest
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

/**
 * My trips from the app's start: a guest's login prompt over the empty list, pulls that bring the device's
 * trips from the trip store (upcoming and past), adding a trip by booking reference and last name, and a
 * swiped trip's delete.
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

    private fun StartHost.tripsTab() = openHome().also { home ->
        assertTrue(tap(home, "Trips"))
        assertTrue(awaitText(home, "You have no upcoming trips").contains("Log in"))
    }

    /** The trip store as another of the traveller's ways in (the web, another device) changes it. */
    private fun StartHost.tripRepository(home: com.ixrerex.android.etihad.presentation.ui.home.HomeActivity) =
        (shown(home) as TripStoreFragment).tripStoreViewModel.tripRepository

    @Test
    fun aGuestPullsTheDevicesTripsIntoUpcomingAndPast() {
        StartHost().use { host ->
            host.online()
            val home = host.tripsTab()
            val store = host.tripRepository(home)
            runBlocking { listOf("Haddad" to "K7QX2M", "Smith" to "P9LDZC").forEach { (n, pnr) -> store.addTrip(AddTripRequest(n, pnr)).last() } }

            host.drag(home, "You have no upcoming trips", 0f, 360f)
            val upcoming = host.awaitText(home, "K7QX2M")
            assertTrue("K7QX2M only in $upcoming", "K7QX2M" in upcoming && "P9LDZC" !in upcoming)
            assertTrue(host.tap(home, "Past"))
            assertTrue("P9LDZC" in host.awaitText(home, "P9LDZC"))

            // removed elsewhere, the trip leaves the list on the next pull of the list
            assertTrue(host.tap(home, "Upcoming"))
            host.awaitText(home, "K7QX2M")
            runBlocking { store.deleteTripDetailsApi(RemoveTripRequest(listOf(RemoveTripItem("K7QX2M", "")))).last() }
            host.drag(home, "K7QX2M", 0f, 360f)
            assertTrue(host.awaitText(home, "You have no upcoming trips").contains("You have no upcoming trips"))
            assertEquals(emptyList<Throwable>(), crashes)
        }
    }
}
