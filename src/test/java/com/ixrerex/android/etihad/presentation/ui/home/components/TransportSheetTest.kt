package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.navigation.fragment.NavHostFragment
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.drawWindows
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.pullDown
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.windows
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The boarding-pass row of a checked-in trip's coach leg opens the transport sheet with the coach's stations and times. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransportSheetTest {
    @Test
    fun theCoachLegsBoardingPassRowShowsItsJourney() {
        StartHost().use { host ->
            // T4XNBC / Rahman: MAN-AUH, then the coach AUH-XNB; she is checked in (the cards show the boarding pass row)
            (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/T4XNBC").openConnection() as HttpURLConnection)
                .run { requestMethod = "POST"; doOutput = true; outputStream.use { it.write("{}".toByteArray()) }; check(responseCode == 200) }
            val home = host.openHome()
            host.awaitTexts(home) { it.contains("See all deals") }
            val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).homeViewModel.addTrip("Rahman", "T4XNBC")
            host.awaitTexts(home, 3000) { false }
            host.pullDown(home)
            host.awaitTexts(home) { it.contains("EY 16") }
            // the user swipes the cards on from the flight to the coach, then taps its boarding pass row
            host.drag("EY 16", -0.8f * home.window.decorView.width, 0f)
            host.awaitTexts(home, 3000) { false }
            host.tapNode("Boarding pass")
            var sheet = emptyList<String>()
            host.awaitTexts(home) { drawWindows(); sheet = screenTexts(windows().last()); sheet.contains("Dubai Coach Station") }
            listOf("Zayed International Airport", "Abu Dhabi", "Dubai Coach Station", "Dubai", "EY 9120", "1h 30m \u2022 Coach")
                .forEach { assertTrue("$it in $sheet", sheet.contains(it)) }
        }
    }
}
