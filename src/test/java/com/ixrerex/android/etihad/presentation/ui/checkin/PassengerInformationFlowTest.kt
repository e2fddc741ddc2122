package com.ixrerex.android.etihad.presentation.ui.checkin

import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.pickDate
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.type
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    /** The travel document the stand-in holds for traveller [id] of K7QX2M. */
    private fun storedDocument(id: String) =
        JsonParser.parseString(URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/regulatory-details/v1/K7QX2M/travelers/$id").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("storedDetails")
            .map { it.asJsonObject }.firstOrNull { it.has("document") }?.getAsJsonObject("document")

    @Test
    fun aPassportEnteredByHandIsStoredAndLeadsToTheContactDetails() {
        StartHost().use { host ->
            host.checkInFromTheDashboard()
            host.tapSwitch()
            host.tapNode("ConfirmButton")
            host.tapNode("Enter manually")
            host.tapNode("nationalityText")
            host.tapNode("Emirati")
            host.type("passportNumberField", "N1234567")
            host.tapNode("dateOfBirthField")
            host.pickDate(1985, 3, 14)
            host.tapNode("expiryDateField")
            host.pickDate(2030, 6, 1)
            host.tapNode("genderField")
            host.tapNode("Male")
            host.tapNode("OK")
            host.tapNode("issuingAuthorityField")
            host.tapNode("United Arab Emirates")
            host.tapNode("confirmButton")

            assertNotNull(host.await("emergencyNameInput"))
            val document = storedDocument("PT1")
            assertEquals("N1234567", document?.get("number")?.asString)
            assertEquals("2030-06-01", document?.get("expiryDate")?.asString)
        }
    }
}
