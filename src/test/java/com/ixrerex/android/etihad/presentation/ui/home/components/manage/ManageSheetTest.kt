package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.checkedInTripOnTheDashboard
import com.ixrerex.android.etihad.presentation.ui.drawWindows
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.windows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The dashboard's "manage" sheet of a checked-in trip lists the stand-in's offers for it, each in its section. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageSheetTest {
    @Test
    fun theManageLinkOfACheckedInTripListsItsOffers() {
        StartHost().use { host ->
            // both travellers of K7QX2M are checked in (a card shows its manage link once the trip is checked in)
            val home = host.checkedInTripOnTheDashboard("K7QX2M", "Haddad", "Manage trip")
            host.tapNode("manageTrip")
            // the stand-in offers extra baggage and a lounge; the sheet (the top window) lists each under its section
            var sheet = emptyList<String>()
            host.awaitTexts(home) { drawWindows(); sheet = screenTexts(windows().last()); sheet.contains("Lounge access") }
            assertTrue(sheet.toString(), sheet.containsAll(listOf("SERVICES EXTRAS", "Baggage", "AIRPORT EXPERIENCE", "Lounge access")))
            assertTrue(sheet.indexOf("Baggage") < sheet.indexOf("AIRPORT EXPERIENCE"))
        }
    }
}
