package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.pickDate
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The user picks [date] in the date field [field]. */
internal fun StartHost.enterDate(field: String, date: LocalDate) {
    tapNode(field)
    pickDate(date.year, date.monthValue, date.dayOfMonth)
}

/** The user opens the country sheet of [field], searches for [country] and picks it. */
internal fun StartHost.pickCountry(field: String, country: String) {
    tapNode(field)
    type("Search country", country.take(5))
    tapNode(country)
}

/**
 * Passenger information from the app's start for Arjun Nair (V6CDGN), an Emirati flying to Paris: after his passport
 * France asks for his visa and his country of residence; both are stored and he goes on to his frequent flyer card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisaAndResidenceFlowTest {
    @Test
    fun aVisaAndTheCountryOfResidenceAreStoredAndLeadToTheFrequentFlyerCard() {
        StartHost().use { host ->
            host.passportEnteredFor("V6CDGN", "Nair", "Priya Nair", "N7654321", LocalDate.of(1988, 2, 11), LocalDate.now().plusYears(6))

            // the visa: its type (the document type field is tagged so), number, country, issue and expiry dates, issuer
            host.step("visaInformationCard")
            host.tapNode("dateOfBirthField")
            host.tapNode("Visa")
            host.tapNode("OK")
            host.type("DocumentNumberField", "VA998877")
            host.pickCountry("appliesInText", "France")
            host.enterDate("visaCardDocumentIssueDate", LocalDate.now().minusMonths(2))
            host.enterDate("expiryDateField", LocalDate.now().plusYears(1))
            host.pickCountry("visaCardIssuingAuthorityField", "France")
            host.tapNode("confirmButton")

            // the country of residence
            host.step("countryOfResidenceViewCard")
            host.tapNode("countryText")
            host.tapNode("United Arab Emirates")
            host.tapNode("confirmButton")

            host.step("ffpSubmitButton")
            assertFalse("${shownTexts()}", shownTexts().contains("null"))
            val visa = checkNotNull(storedDocument("V6CDGN", "visa")) { "${storedDetails("V6CDGN")}" }
            assertEquals(listOf("VA998877", "FR"), listOf(visa["number"].asString, visa["issuanceCountryCode"].asString))
            assertEquals("N7654321", storedDocument("V6CDGN", "passport")?.get("number")?.asString)
            val personal = storedDetails("V6CDGN").firstNotNullOf { it.getAsJsonObject("personalDetails") }
            assertEquals("AE", personal["countryOfResidenceCode"]?.asString)
        }
    }

    @Test
    fun withoutAnExpiryRangeInTheConfigurationTheVisaExpiryPickerReachesPastToday() = StartHost().use { host ->
        val latest = host.latestExpiryOfferedWithoutARange("V6CDGN", "Nair", "Priya Nair", "N7654321", LocalDate.of(1988, 2, 11), "visaInformationCard")
        assertTrue("$latest", latest > System.currentTimeMillis() + 2 * 86_400_000L)
    }
}
