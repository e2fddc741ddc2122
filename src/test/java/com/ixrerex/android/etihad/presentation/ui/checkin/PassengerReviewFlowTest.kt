package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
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
            val home = host.checkInBothHaddads {
                // Layla's form, with Omar's details to review: his name, e-mail and mobile number
                host.step("reviewText")
                host.tapNode("reviewText")
                val review = host.awaitShown { it.contains("omar.haddad@example.com") }
                assertTrue("$review", review.containsAll(listOf("Omar Haddad", "omar.haddad@example.com", "501234567")) && "Layla Haddad" !in review)
                host.tapNode("confirmButton")
                // back on Layla's form
                host.step("Enter manually")
                assertTrue("${shownTexts()}", shownTexts().contains("Layla Haddad"))
            }
            assertEquals(R.id.chooseSeatMapFragment, home.nav.currentDestination?.id)
        }
    }
}
