package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The review of a traveller without a frequent flyer card, from the app's start: both travellers of H8LHRS (no card
 * on the booking) chosen, Khalid Saleh gives his passport, passes the card by and gives his contact details; Noor
 * Saleh's form offers his details for review, and its Confirm goes back to her form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewWithoutFrequentFlyerCardTest {
    @Test
    fun theReviewOfATravellerWithoutACardEndsOnTheOthersForm() {
        StartHost().use { host ->
            host.checkInFromTheDashboard("H8LHRS", "Saleh")
            host.step("Noor Saleh")
            host.settle() // the header's "Select all" is stored by the next frame
            host.tapNode("Select all")
            host.tapNode("ConfirmButton")
            host.enterPassportByHand("S1234567", LocalDate.of(1984, 4, 2), LocalDate.of(2031, 3, 1))
            host.step("ffpSubmitButton")
            host.tapNode("ffpSubmitButton")
            host.step("emergencyNameInput")
            host.giveContactDetails("501112233", "Noor Saleh", "504445566")

            host.step("reviewText")
            host.tapNode("reviewText")
            host.awaitShown { it.contains("khalid.saleh@example.com") }
            host.tapNode("confirmButton")

            host.step("Enter manually")
            val form = shownTexts()
            assertTrue("$form", form.contains("Noor Saleh") && !form.contains("khalid.saleh@example.com"))
        }
    }
}
