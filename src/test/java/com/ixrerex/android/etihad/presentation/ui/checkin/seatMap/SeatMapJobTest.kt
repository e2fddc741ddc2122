package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkin.openSeatMap
import com.ixrerex.android.etihad.presentation.ui.checkin.seatShown
import com.ixrerex.android.etihad.presentation.ui.checkin.tapSeatFor
import com.ixrerex.android.etihad.presentation.ui.checkin.textTagged
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The seat map from the app's start (CheckInStart: K7QX2M added, Omar Haddad checked in), titled for its first of one
 * flight: he holds 32A, included in
 * his fare; a standard seat tapped puts its price in the cart with the currency's two decimals, and changing it to
 * another leaves one seat in the cart, which goes on to the extras; a seat another booking takes before Continue is
 * refused with a warning, on the seat map.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeatMapJobTest {
    @Test
    fun aSeatChosenAndThenChangedIsTheOneSeatInTheCart() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            assertTrue(shownTexts().contains("Flight 1/1"))
            assertEquals("32A", seatShown())
            assertTrue(shownTexts().contains("Included"))

            val first = host.tapSeatFor("45.00")
            assertEquals("UAE Dirham 45.00", textTagged("currencyAmountText"))
            val second = host.tapSeatFor("45.00", other = first)
            assertNotEquals(first, second)
            assertEquals("UAE Dirham 45.00", textTagged("currencyAmountText"))

            host.tapNode("continueButton")
            host.await("AED 45.00")
            assertEquals(R.id.ancillaryLanding, home.nav.currentDestination?.id)
            assertTrue(shownTexts().contains("AED 45.00"))
        }
    }

    @Test
    fun aSeatTakenByAnotherBookingBeforeContinueIsShownUnavailable() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            val seat = host.tapSeatFor("45.00")
            // on the stand-in, Khalid Saleh of H8LHRS (the same flight) takes that seat meanwhile
            (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-seatmap/manage-seat/v1/update/H8LHRS-F1-PT1/H8LHRS-J1/$seat").openConnection() as HttpURLConnection)
                .run { requestMethod = "POST"; doOutput = true; outputStream.use { it.write("{}".toByteArray()) }; check(responseCode == 200) }

            host.tapNode("continueButton")
            host.await("Seat unavailable")
            assertTrue(shownTexts().contains("Seat $seat is no longer available"))
            assertEquals(R.id.chooseSeatMapFragment, home.nav.currentDestination?.id)
        }
    }
}
