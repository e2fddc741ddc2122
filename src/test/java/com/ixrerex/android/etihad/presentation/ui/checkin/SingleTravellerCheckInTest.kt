package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleTravellerCheckInTest {
    @Test
    fun theDashboardsCheckInForOneTravellerGoesStraightToTheirPassengerInformation() {
        StartHost().use { host ->
            // T4XNBC / Rahman: one traveller, open for check-in; no passenger selection on the way
            val home = host.checkInFromTheDashboard("T4XNBC", "Rahman")
            // passenger information opens (the home screen's passengerInfoEvent), not passenger selection
            host.awaitTexts(home) { home.nav.currentDestination?.id == R.id.checkInFragment }
            assertEquals(R.id.checkInFragment, home.nav.currentDestination?.id)
            // her travel document form, entered by hand (no scanner module here)
            assertNotNull("${shownTexts()}", host.await("Enter manually"))
            assertTrue("${shownTexts()}", shownTexts().contains("Sara Rahman"))
            host.tapNode("Enter manually")
            assertNotNull("${shownTexts()}", host.await("Passport number"))
        }
    }
}
