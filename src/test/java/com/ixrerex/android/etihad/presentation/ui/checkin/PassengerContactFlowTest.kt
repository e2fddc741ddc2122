package com.ixrerex.android.etihad.presentation.ui.checkin

import com.google.gson.JsonObject
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.drawWindows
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
 * Passenger information's later steps from the app's start: Daniel Carter (W8NYCK) flies to New York, so after his
 * passport he gives his address in the US (stored by the stand-in), passes the optional US numbers and frequent flyer
 * card by, and comes to his contact details (the booking's e-mail filled in) and an emergency contact.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassengerContactFlowTest {
    /** The contacts the stand-in holds for W8NYCK's journey. */
    private fun storedContacts(): List<JsonObject> = storedJourney("W8NYCK", "Carter").getAsJsonArray("contacts").map { it.asJsonObject }

    @Test
    fun anAddressInTheUsIsStoredAndLeadsToTheContactDetails() {
        StartHost().use { host ->
            host.passportEnteredFor("W8NYCK", "Carter", "Sophie Carter", "C7654321", LocalDate.of(1982, 5, 9), LocalDate.of(2031, 2, 1))

            // the destination address: the states offered are the chosen country's
            host.step("numberAndStreetNameField")
            host.type("numberAndStreetNameField", "350 Fifth Avenue")
            host.type("postCodeZipField", "10118")
            host.type("cityField", "New York")
            host.tapNode("countryField")
            host.tapNode("United States")
            host.tapNode("stateField")
            host.awaitShown { drawWindows(); it.contains("California") }
            host.tapNode("New York")
            host.tapNode("OK")
            host.tapNode("confirmButton")

            host.step("redressNumberTextField")
            host.tapNode("confirmButton")
            host.step("ffpSubmitButton")
            host.tapNode("ffpSubmitButton")

            host.step("emergencyNameInput") // no error before anything is typed
            assertTrue("${shownTexts()}", shownTexts().containsAll(listOf("Contact information", "daniel.carter@example.com")) && "Enter valid phone" !in shownTexts())
            val address = storedDetails("W8NYCK").firstNotNullOf { it.getAsJsonObject("address") }
            assertEquals("350 Fifth Avenue", address.getAsJsonArray("lines")[0].asString)
            assertEquals(listOf("New York", "NY", "10118", "US"), listOf("cityName", "stateCode", "zipCode", "countryCode").map { address[it].asString })

            // Confirm sends his e-mail and the mobile number he gives, and the emergency contact, (UAE code by default; the field keeps the digits)
            host.giveContactDetails("50 123 4567", "Sophie Carter", "507654321")
            host.awaitShown { storedContacts().any { it["contactType"].asString == "Phone" } }
            val sent = storedContacts().filter { it["travelerIds"].toString().contains("PT1") }.associateBy { it["contactType"].asString }
            assertEquals("daniel.carter@example.com", sent.getValue("Email")["address"].asString)
            assertEquals(listOf("501234567", "971"), listOf("number", "countryPhoneExtension").map { sent.getValue("Phone")[it].asString })
            // then his emergency contact
            host.awaitShown { storedDetails("W8NYCK").any { it.has("phoneNumber") } }
            val emergency = storedDetails("W8NYCK").firstNotNullOf { it.getAsJsonObject("phoneNumber") }
            assertEquals(listOf("Sophie Carter", "507654321"), listOf(emergency.getAsJsonObject("name")["lastName"].asString, emergency["number"].asString))
        }
    }
}
