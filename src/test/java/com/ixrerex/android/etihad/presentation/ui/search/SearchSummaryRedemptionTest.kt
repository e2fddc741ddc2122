package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.openSearchSummary
import com.ixrerex.android.etihad.presentation.ui.searchFlights
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * Redemption booking from the app's start: on the summary's fare calendar the guest switches to prices in miles,
 * picks a day and "Search flights" posts an award search (miles) to the booking page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSummaryRedemptionTest {
    @Test
    fun pricesInMilesOnTheCalendarBookWithMiles() {
        StartHost().use { host ->
            val home = host.openHome()
            host.openSearchSummary("Lon", "LHR")

            host.tapNode("Dates")
            host.tapNode("payWithMiles")
            host.tapNode(LocalDate.now().dayOfMonth.toString())
            host.tapNode("Done")

            val form = host.searchFlights(home)
            assertTrue(form, listOf("B_LOCATION=AUH", "E_LOCATION=LHR", "FLOW=AWARD", "WDS_ENABLE_MILES_ACTIVATED=TRUE").all { it in form })
        }
    }
}
