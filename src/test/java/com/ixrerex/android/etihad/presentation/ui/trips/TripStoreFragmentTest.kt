package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.AddTripRequest
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.navHost
import com.ixrerex.android.etihad.presentation.ui.pullDown
import com.ixrerex.android.etihad.presentation.ui.shownOnScreen
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * My trips from the app's start: a guest's login prompt over the empty list, and pulls that bring the device's
 * trips from the trip store, upcoming and past.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripStoreFragmentTest {
    @Test
    fun aGuestPullsTheDevicesTripsIntoUpcomingAndPast() {
        StartHost().use { host ->
            val home = host.openHome()
            assertTrue(host.tap(home, "Trips"))
            assertNotNull(host.await("You have no upcoming trips"))
            assertTrue("Log in" in host.textsOf(home))
            // the trip store as another of the traveller's ways in (the web, another device) changes it
            val store = tripStore(home)
            runBlocking { listOf("Haddad" to "K7QX2M", "Smith" to "P9LDZC").forEach { (n, pnr) -> store.addTrip(AddTripRequest(n, pnr)).last() } }

            host.drag("You have no upcoming trips", 0f, 360f)
            assertNotNull(host.await("K7QX2M"))
            assertTrue("P9LDZC" !in shownTexts())
            host.tapNode("Past")
            assertNotNull(host.await("P9LDZC"))
            // a pull on Past: once the trips are read again (from loading to a new success), its trip shows again
            val past = (home.navHost.childFragmentManager.primaryNavigationFragment as TripStoreFragment).tripStoreViewModel.pastState
            val before = past.value
            host.pullDown(home)
            host.awaitShown { past.value !== before && past.value is Resource.Success }
            assertTrue(host.await("P9LDZC")?.let(::shownOnScreen) == true)
        }
    }
}

/** The trip store behind my trips, shown in [home]. */
internal fun tripStore(home: HomeActivity) =
    (home.navHost.childFragmentManager.primaryNavigationFragment as TripStoreFragment).tripStoreViewModel.tripRepository
