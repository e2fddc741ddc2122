package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Passenger information from the app's start: Omar Haddad (K7QX2M) enters his passport by hand; the stand-in stores
 * it, and as the booking (London, not the US) asks for nothing more but an optional emergency contact, the check-in
 * goes on to his contact details and emergency contact.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassengerInformationFlowTest {
    @Test
    fun aPassportEnteredByHandIsStoredAndLeadsToTheContactDetails() {
        StartHost().use { host ->
            host.passportEnteredFor("K7QX2M", "Haddad", "Omar Haddad", "N1234567", LocalDate.of(1985, 3, 14), LocalDate.of(2030, 6, 1))

            assertNotNull(host.await("emergencyNameInput"))
            val document = storedDocument("K7QX2M", "passport")
            assertEquals("N1234567", document?.get("number")?.asString)
            // The date picked as LocalDate.of(2030, 6, 1) is stored in ISO form; the safe calls
            // turn a missing passport into a failed equality rather than an exception.
            assertEquals("2030-06-01", document?.get("expiryDate")?.asString)
        }
    }

    @Test
    fun theGenderPickedOnThePassportIsStoredAsItsCode() {
        StartHost().use { host ->
            host.passportEnteredFor("K7QX2M", "Haddad", "Omar Haddad", "N1234567", LocalDate.of(1985, 3, 14), LocalDate.of(2030, 6, 1))

            assertNotNull(host.await("emergencyNameInput"))
            val personal = storedDetails("K7QX2M").firstNotNullOf { it.getAsJsonObject("personalDetails") }
            assertEquals("male", personal["gender"]?.asString)
        }
    }

    @Test
    fun withoutAnExpiryRangeInTheConfigurationAPickedExpiryIsNotTooFarInTheFuture() {
        StartHost().use { host ->
            host.checkInFromTheDashboard()
            // The configuration file exists only once the dashboard's check-in has downloaded it,
            // and it must be rewritten before the form reads it.
            host.configurationWithoutExpiryRange()
            host.step("Omar Haddad")
            host.tapSwitch()
            host.tapNode("ConfirmButton")
            host.tapNode("Enter manually")
            host.enterDate("expiryDateField", LocalDate.of(2030, 6, 1))

            val shown = shownTexts()
            // The picked date shows as day/month/year, so 2030-06-01 reads "01/06/2030".
            assertTrue("$shown", "01/06/2030" in shown && "Expiry date too far in future" !in shown)
        }
    }

    @Test
    fun backOnTheTravelDocumentStepReturnsToThePassengerSelection() {
        StartHost().use { host ->
            val home = host.checkInFromTheDashboard()
            host.step("Omar Haddad")
            host.tapSwitch()
            host.tapNode("ConfirmButton")
            host.step("Enter manually")

            home.onBackPressedDispatcher.onBackPressed()
            // The back press returns asynchronously, so the destination is awaited, with a longer
            // wait of 5000, before it is checked.
            host.awaitTexts(home, 5000) { home.nav.currentDestination?.id == R.id.checkinFragment }
            assertEquals(R.id.checkinFragment, home.nav.currentDestination?.id)
        }
    }
}
