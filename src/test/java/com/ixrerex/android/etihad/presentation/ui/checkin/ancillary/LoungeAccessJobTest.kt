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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Lounge access from the app's start (CheckInStart: K7QX2M added, Omar Haddad checked in, his seat kept): on the
 * extras' landing the user taps the First Class Lounge's "Add" (AUH offers it, AED 900 a traveller, neither fare
 * includes it; the header reads "AED 900.00 Per person"), switches on Omar Haddad, whose price alone is the total, and adds it; back on the landing the cart
 * holds it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoungeAccessJobTest {
    @Test
    fun loungeAccessAddedForATravellerShowsInTheCart() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            host.tapNode("continueButton")
            host.await("First Class Lounge")
            host.tapNodeAt("Add", 1)
            host.await("Omar Haddad")
            assertEquals(R.id.loungeAccessFragment, home.nav.currentDestination?.id)
            // the header's price is a traveller's (the booking has two)
            assertTrue("${shownTexts()}", shownTexts().contains("AED 900.00 Per person"))

            host.tapSwitch()
            val total = { it: String -> it.startsWith("AED 900") && !it.endsWith("Per person") }
            val texts = host.awaitShown { t -> t.any(total) }
            host.tapNode(checkNotNull(texts.firstOrNull(total)) { "no total: $texts" })
            host.awaitTexts(home) { home.nav.currentDestination?.id == R.id.ancillaryLanding }
            host.awaitShown { it.contains("AED 900.00") && it.indexOf("Continue") > 0 }
            assertEquals("AED 900.00", shownTexts()[shownTexts().indexOf("Continue") - 1])
        }
    }
}
