package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Passenger information's review from the app's start: both travellers of K7QX2M, chosen with "Select all", are checked in. Once Omar Haddad
 * has given his passport and contact details, Layla Haddad's form offers his details for review; the review shows
 * them, and its Confirm sends them again and goes back to her form. Once she has given hers, the dangerous-goods
 * sheet follows, and agreeing to it checks them in (on to the seat map).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassengerReviewFlowTest {
    @Test
    fun theFirstTravellersDetailsAreReviewedFromTheSecondsFormAndBothAreCheckedIn() {
        StartHost().use { host ->
            val home = host.checkInFromTheDashboard()
            host.step("Layla Haddad")
            host.settle() // the header's "Select all" is stored by the next frame
            host.tapNode("Select all")
            host.tapNode("ConfirmButton")
            host.enterPassportByHand("N1234567", LocalDate.of(1985, 3, 14), LocalDate.of(2030, 6, 1))
            // his contact details (no error before anything is typed): the booking's mobile number given again without its country code
            host.step("emergencyNameInput")
            val contact = shownTexts()
            assertTrue("$contact", "Enter valid phone" !in contact)
            host.giveContactDetails("501234567", "Layla Haddad", "507654321")

            // Layla's form, with Omar's details to review: his name, e-mail and mobile number
            host.step("reviewText")
            host.tapNode("reviewText")
            val review = host.awaitShown { it.contains("omar.haddad@example.com") }
            assertTrue("$review", review.containsAll(listOf("Omar Haddad", "omar.haddad@example.com", "501234567")) && "Layla Haddad" !in review)
            host.tapNode("confirmButton")

            // back on Layla's form: her passport, frequent flyer card, contact and emergency contact, then the dangerous-goods sheet
            host.step("Enter manually")
            assertTrue("${shownTexts()}", shownTexts().contains("Layla Haddad"))
            host.enterPassportByHand("N7654321", LocalDate.of(1987, 7, 22), LocalDate.of(2031, 8, 1), "Female")
            host.step("ffpSubmitButton") // she has no frequent flyer card: passed by
            host.tapNode("ffpSubmitButton")
            host.step("emergencyNameInput")
            assertTrue("${shownTexts()}", "Enter valid phone" !in shownTexts()) // none of Omar's validation carried over
            host.type("emailAddressInput", "layla.haddad@example.com")
            host.giveContactDetails("509876543", "Omar Haddad", "501234567")
            host.agreeToDangerousGoods(home)
            assertEquals(R.id.chooseSeatMapFragment, home.nav.currentDestination?.id)
        }
    }
}
