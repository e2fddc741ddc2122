package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkin.openSeatMap
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The extras from the app's start (CheckInStart: K7QX2M added, Omar Haddad checked in, his seat kept): on the
 * landing the user taps priority access's "Add", switches on the booking's second traveller (Layla Haddad, listed by
 * name; her fare and tier don't include it, Omar's Gold tier does) and adds it; back on the landing the cart holds its price.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtrasJobTest {
    @Test
    fun priorityAccessAddedShowsInTheCart() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            host.tapNode("continueButton")
            host.await("Continue")
            assertEquals("AED 0.00", shownTexts()[shownTexts().indexOf("Continue") - 1])

            host.tapNodeAt("Add", 0)
            host.await("addButton")
            assertEquals(R.id.ancillaryPriorityListing, home.nav.currentDestination?.id)
            assertNotNull(host.await("Layla Haddad"))
            assertTrue(shownTexts().contains("Omar Haddad"))
            host.tapSwitch()
            host.tapNode("addButton")
            host.awaitTexts(home) { home.nav.currentDestination?.id == R.id.ancillaryLanding }
            host.awaitShown { it.contains("AED 120.00") && it.indexOf("Continue") > 0 }
            assertEquals("AED 120.00", shownTexts()[shownTexts().indexOf("Continue") - 1])
        }
    }
}
