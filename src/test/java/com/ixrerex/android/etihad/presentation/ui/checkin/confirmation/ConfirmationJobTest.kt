package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation

import com.ixrerex.android.etihad.presentation.ui.tapShown
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkin.openSeatMap
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.nodes
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The end of a check-in without payment, from the app's start (CheckInStart: K7QX2M added, Omar Haddad checked in):
 * his seat kept and no extra taken, the thanks page offers his boarding pass, which opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfirmationJobTest {
    @Test
    fun aCheckInWithoutPaymentEndsOnTheThanksWithTheBoardingPass() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            host.tapNode("continueButton")
            host.await("Continue")
            host.tapNode("Continue")
            host.await("homeButton")
            assertEquals(R.id.checkInThanksFragment, home.nav.currentDestination?.id)
            // The boarding-pass button follows the description (its label: "boarding_passes"), once the trip is
            // refreshed with the new pass.
            host.awaitShown(5000) { false }
            assertFalse(shownTexts().contains("Check-in no bp available"))
            val shown = nodes()
            val description = shown.indexOfFirst { it.config.getOrNull(SemanticsProperties.TestTag) == "confirmationDescription" }
            val button = shown.drop(description).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.id
            host.tapShown("the boarding-pass button") { nodes().filter { it.id == button } }
            host.awaitShown(3000) { false }
            assertEquals(R.id.boardingPassFragment, home.nav.currentDestination?.id)
        }
    }
}
