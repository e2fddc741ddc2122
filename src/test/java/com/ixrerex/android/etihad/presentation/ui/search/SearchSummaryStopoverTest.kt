package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.awaitSwitchOn
import com.ixrerex.android.etihad.presentation.ui.openSearchSummary
import com.ixrerex.android.etihad.presentation.ui.scrollTo
import com.ixrerex.android.etihad.presentation.ui.searchFlights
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
            host.openSearchSummary("Par", "CDG")
            host.tapNode("flyingFrom")
            host.type("onD_field", "Lon")
            host.tapNode("LHR")

            host.tapNode("Dates")
            // the calendar opens on this month: the user scrolls on to next month's, then the 10th to the 13th
            host.scrollTo("month_header", 1)
            val out = LocalDate.now().plusMonths(1).withDayOfMonth(10)
            host.tapNode("10")
            host.tapNode("13")
            host.tapNode("Done")
            assertNotNull(host.await("Add an Abu Dhabi stopover"))
            host.tapSwitch()
            host.tapNode("IncrementButton")
            assertNotNull(host.await("AED 150.00"))

            val form = host.searchFlights(home)
            assertTrue(form, listOf("B_LOCATION=LHR", "E_LOCATION=CDG", "TRIP_FLOW_TYPE=STOPOVER", "STOPOVER_DAYS=2",
                "DATE_1=${out.toString().replace("-", "")}").all { it in form })
        }
    }

    @Test
    fun theStopoverOptedInStaysShownOnWhenTheDatesChange() {
        StartHost().use { host ->
            val home = host.openHome()
            home.sharedPreferencesUtils.setGeoCountryCode("GB")
            host.openSearchSummary("Par", "CDG")
            host.tapNode("flyingFrom")
            host.type("onD_field", "Lon")
            host.tapNode("LHR")
            host.tapNode("Dates")
            host.scrollTo("month_header", 1)
            host.tapNode("10")
            host.tapNode("13")
            host.tapNode("Done")
            assertNotNull(host.await("Add an Abu Dhabi stopover"))
            host.tapSwitch()

            // the search keeps the stopover opted in when the dates change, and so does the switch
            host.tapNode("departureArrival")
            host.scrollTo("month_header", 1)
            host.tapNode("14")
            host.tapNode("17")
            host.tapNode("Done")
            // the card goes while the stopover is fetched for the new dates, then comes back
            host.awaitShown { "Add an Abu Dhabi stopover" !in it }
            assertNotNull(host.await("Add an Abu Dhabi stopover"))
            assertTrue(host.awaitSwitchOn())
        }
    }
}
