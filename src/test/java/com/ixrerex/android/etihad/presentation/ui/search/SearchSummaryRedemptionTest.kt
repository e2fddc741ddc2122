package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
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
            host.tapNode("Where to?")
            host.type("flyingTo", "Lon")
            host.tapNode("LHR")
            assertNotNull(host.await("Search summary"))

            host.tapNode("Dates")
            host.tapNode("payWithMiles")
            host.tapNode(LocalDate.now().dayOfMonth.toString())
            host.tapNode("Done")

            assertTrue(host.tapAndFollow(home, "Search flights", maxScreens = host.reached.size + 1, quietMs = 10000))
            val form = (host.reached.last() as EYBookingActivity).intent.getStringExtra("WV_REQ_PARAMS")!!
            assertTrue(form, listOf("B_LOCATION=AUH", "E_LOCATION=LHR", "FLOW=AWARD", "WDS_ENABLE_MILES_ACTIVATED=TRUE").all { it in form })
        }
    }
}
