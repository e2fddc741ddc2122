/*
 * Opens the app to the dashboard, taps the search card, and waits until the navigation
 * controller's current destination is the map screen, which it then asserts.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A guest without trips finds the dashboard's "Where to?" search card, and a tap on it opens the airport search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSearchCardTest {
    @Test
    fun theWhereToCardOpensTheAirportSearch() {
        StartHost().use { host ->
            val home: HomeActivity = host.openHome()
            host.tapNode("Where to?")
            // The condition ignores the texts and reads the nav controller, so awaitTexts only
            // serves as a wait, with 3000 passed as its limit.
            host.awaitTexts(home, 3000) { home.nav.currentDestination?.id == R.id.mapFragment }
            assertEquals(R.id.mapFragment, home.nav.currentDestination?.id)
        }
    }
}
