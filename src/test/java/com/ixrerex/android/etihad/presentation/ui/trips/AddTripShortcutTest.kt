package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.ui.tapView
import android.content.pm.ShortcutManager
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkInOnTheStandIn
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The launcher's "add trip" shortcut (set up by the home shell): the add-trip sheet, the booking, and the trip in my trips. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddTripShortcutTest {
    /** From the start: the launcher's "add trip" shortcut, its sheet filled with K7QX2M / Haddad, until it closes. */
    private fun StartHost.addTripFromTheShortcut(): HomeActivity {
        val first = openHome()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        awaitTexts(first) { shortcuts.dynamicShortcuts.any { it.id == "add_trip" } }
        run(shortcuts.dynamicShortcuts.single { it.id == "add_trip" }.intent!!, maxScreens = reached.size + 2, quietMs = 30000)
        val home = reached.last() as HomeActivity
        var sheet: AddTripFragment? = null
        awaitTexts(home) { sheet = home.addTripSheet(); sheet?.isResumed == true }
        sheet!!.binding.etBookingReference.textInput.setText("K7QX2M")
        sheet!!.binding.etLastName.textInput.setText("Haddad")
        tapView(sheet!!.binding.btnAddTrip)
        awaitTexts(home) { !sheet!!.isAdded }
        return home
    }

    @Test
    fun aTripAddedFromTheShortcutIsListedInMyTrips() {
        StartHost().use { host ->
            val home = host.addTripFromTheShortcut()
            assertTrue(host.tap(home, "Trips"))
            assertNotNull(host.await("K7QX2M"))
        }
    }

    @Test
    fun aCheckedInTravellersPassOpensAfterTheShortcutsAddTrip() {
        StartHost().use { host ->
            // both travellers checked in; the shortcut's sheet adds the booking and closes on the dashboard
            checkInOnTheStandIn("K7QX2M")
            val home = host.addTripFromTheShortcut()
            // the trip card's boarding-pass sheet: a traveller's "View" opens the digital pass
            host.tapNode("Boarding pass")
            host.tapNodeAt("digitalCTA", 0)
            host.await("AUH-LHR")
            assertEquals(R.id.digitalBoardingPassFragment, home.nav.currentDestination?.id)
        }
    }
}

/** The add-trip sheet the home shell shows as a destination of its own (the shortcut's), or null. */
internal fun HomeActivity.addTripSheet() =
    supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddTripFragment>().firstOrNull()
