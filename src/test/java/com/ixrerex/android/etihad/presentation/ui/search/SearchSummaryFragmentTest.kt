package com.ixrerex.android.etihad.presentation.ui.search

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.openSearchSummary
import com.ixrerex.android.etihad.presentation.ui.searchFlights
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
 * The search summary from the app's start: the home search card's airport search (the hub to London) leads to the
 * summary, where the guest picks a departure, business and a promo code; "Search flights" posts them to the booking
 * page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSummaryFragmentTest {
    @Test
    fun theSummarysDatesCabinAndPromoCodeAreSentToTheBookingPage() {
        StartHost().use { host ->
            val home = host.openHome()
            host.openSearchSummary("Lon", "LHR")

            host.tapNode("Dates")
            val departure = LocalDate.now().plusDays(1).takeIf { it.month == LocalDate.now().month } ?: LocalDate.now()
            host.tapNode(departure.dayOfMonth.toString())
            host.tapNode("Done")
            host.tapNode("1 passenger・Economy")
            assertNotNull(host.await("Business"))
            host.tapNode("Business")
            host.tapNode("Continue")
            host.tapNode("Promo code")
            host.type("PromoCodeValue", "SUMMER25")
            host.tapNode("Apply")
            assertNotNull(host.await("SUMMER25"))

            val form = host.searchFlights(home)
            assertTrue(form, listOf("B_LOCATION=AUH", "E_LOCATION=LHR", "CABIN=B", "WDS_PROMO_CODE=SUMMER25",
                "DATE_1=${departure.toString().replace("-", "")}").all { it in form })
        }
    }
}
