package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ixrerex.android.etihad.host.StartHost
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
 * Passenger information from the app's start for Mei Wong (G2CDGW), an Emirati living in France flying to Paris:
 * after her passport she gives her permanent resident card instead of a visa; it is stored and she goes on to her
 * frequent flyer card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreenCardFlowTest {
    @Test
    fun aPermanentResidentCardIsStoredAndLeadsToTheFrequentFlyerCard() {
        StartHost().use { host ->
            host.passportEnteredFor("G2CDGW", "Wong", "Daniel Wong", "N5544332", LocalDate.of(1991, 8, 23), LocalDate.now().plusYears(6))

            host.step("greenCardViewCard")
            host.tapNode("docTypeField")
            host.tapNode("Permanent resident card")
            host.tapNode("OK")
            host.type("DocumentNumberField", "PR4455667")
            host.enterDate("greenCardDocumentIssueDate", LocalDate.now().minusYears(3))
            host.enterDate("expiryDateField", LocalDate.now().plusYears(2))
            host.pickCountry("visaCardIssuingAuthorityField", "France")
            host.tapNode("confirmButton")

            host.step("ffpSubmitButton")
            val card = checkNotNull(storedDocument("G2CDGW", "permanentResidentCard")) { "${storedDetails("G2CDGW")}" }
            assertEquals(listOf("PR4455667", "FR"), listOf(card["number"].asString, card["issuanceCountryCode"].asString))
        }
    }

    @Test
    fun withoutAnExpiryRangeInTheConfigurationTheExpiryPickerReachesPastToday() = StartHost().use { host ->
        val latest = host.latestExpiryOfferedWithoutARange("G2CDGW", "Wong", "Daniel Wong", "N5544332", LocalDate.of(1991, 8, 23), "greenCardViewCard")
        assertTrue("$latest", latest > System.currentTimeMillis() + 2 * 86_400_000L)
    }
}
