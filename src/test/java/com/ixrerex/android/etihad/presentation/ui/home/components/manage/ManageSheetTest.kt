package com.ixrerex.android.etihad.presentation.ui.home.components.manage

import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.drawWindows
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.pullDown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.windows
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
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
            (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/K7QX2M").openConnection() as HttpURLConnection)
                .run { requestMethod = "POST"; doOutput = true; outputStream.use { it.write("{}".toByteArray()) }; check(responseCode == 200) }
            val home = host.openHome()
            host.awaitTexts(home) { it.contains("See all deals") }
            // the booking is added (the home view model is the app's add-trip view model), then the list pulled down
            val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).homeViewModel.addTrip("Haddad", "K7QX2M")
            host.awaitTexts(home, 3000) { false }
            host.pullDown(home)
            host.awaitTexts(home) { it.contains("Manage trip") }
            host.tapNode("manageTrip")
            // the stand-in offers extra baggage and a lounge; the sheet (the top window) lists each under its section
            var sheet = emptyList<String>()
            host.awaitTexts(home) { drawWindows(); sheet = screenTexts(windows().last()); sheet.contains("Lounge access") }
            assertTrue(sheet.toString(), sheet.containsAll(listOf("SERVICES EXTRAS", "Baggage", "AIRPORT EXPERIENCE", "Lounge access")))
            assertTrue(sheet.indexOf("Baggage") < sheet.indexOf("AIRPORT EXPERIENCE"))
        }
    }
}
