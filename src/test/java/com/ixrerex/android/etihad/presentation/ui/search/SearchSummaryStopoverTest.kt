package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * The Abu Dhabi stopover from the app's start: a round trip London to Paris connects in the hub, so the summary
 * offers the stopover (the stand-in's eligibility check); the guest opts in for two nights and "Search flights"
 * posts the stopover flow to the booking page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSummaryStopoverTest {
    @Test
    fun anEligibleRoundTripOffersTheStopoverAndPostsTheNightsChosen() {
        StartHost().use { host ->
            val home = host.openHome()
            // the country of the device's location fix, as ResourceKit.getLocation stores it (no fused location here)
            home.sharedPreferencesUtils.setGeoCountryCode("GB")
            host.tapNode("Where to?")
            host.type("flyingTo", "Par")
            host.tapNode("CDG")
            assertNotNull(host.await("Search summary"))
            host.tapNode("flyingFrom")
            host.type("onD_field", "Lon")
            host.tapNode("LHR")

            host.tapNode("Dates")
            val out = LocalDate.now()
            host.tapNode(out.dayOfMonth.toString())
            host.tapNode((out.plusDays(3).takeIf { it.month == out.month } ?: out).dayOfMonth.toString())
            host.tapNode("Done")
            assertNotNull(host.await("Add an Abu Dhabi stopover"))
            host.tapSwitch()
            host.tapNode("IncrementButton")
            assertNotNull(host.await("AED 150.00"))

            assertTrue(host.tapAndFollow(home, "Search flights", maxScreens = host.reached.size + 1, quietMs = 10000))
            val form = (host.reached.last() as EYBookingActivity).intent.getStringExtra("WV_REQ_PARAMS")!!
            assertTrue(form, listOf("B_LOCATION=LHR", "E_LOCATION=CDG", "TRIP_FLOW_TYPE=STOPOVER", "STOPOVER_DAYS=2").all { it in form })
        }
    }
}
