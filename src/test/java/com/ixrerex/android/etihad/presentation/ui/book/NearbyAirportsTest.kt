package com.ixrerex.android.etihad.presentation.ui.book

import com.ixrerex.android.etihad.presentation.ui.homeFragment
import com.ixrerex.android.etihad.host.DevicePlace
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.allowLocation
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The device's location from the app's start: with the device in London, Home looks up the origins nearest the
 * position and shows its carousel and the deals from the nearest (Heathrow), and the Book tab's airport search
 * starts from Heathrow and lists the stand-in's three nearest stations (Heathrow, Paris, Frankfurt) as its nearby airports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyAirportsTest {
    @Test
    fun theAirportSearchListsTheAirportsNearTheDevice() {
        StartHost().use { host ->
            host.allowLocation(DevicePlace.LONDON)
            val home = host.openHome()
            val homeFragment = home.homeFragment
            host.awaitTexts(home) { homeFragment.homeViewModel.originAirport.value != null }
            assertEquals("LHR", homeFragment.homeViewModel.originAirport.value)
            // Home's carousel and its deals from there: London's, to Abu Dhabi
            val deals = host.awaitTexts(home) { t -> t.contains("See all deals") }
            listOf("Summer sale", "Deals from", "Abu Dhabi").forEach { assertTrue("$it in $deals", it in deals) }
            assertTrue("$deals", deals.any { it.trim() == "London" })

            assertTrue(host.tap(home, "Book"))
            assertNotNull("${shownTexts()}", host.await("London LHR"))
            host.tapNode("London LHR")
            val t = host.awaitShown { "NEARBY AIRPORTS" in it }
            val nearby = t.dropWhile { it != "NEARBY AIRPORTS" }.takeWhile { it != "ALL AIRPORTS" }
            assertEquals("$t", listOf("LHR", "CDG", "FRA"), nearby.filter { it.matches(Regex("[A-Z]{3}")) })
        }
    }
}
