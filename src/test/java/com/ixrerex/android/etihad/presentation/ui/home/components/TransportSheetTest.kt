package com.ixrerex.android.etihad.presentation.ui.home.components

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import com.ixrerex.android.etihad.presentation.ui.checkedInTripOnTheDashboard
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.drawWindows
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.windows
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
            val home = host.checkedInTripOnTheDashboard("T4XNBC", "Rahman", "EY 16")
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
