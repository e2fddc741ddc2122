package com.ixrerex.android.etihad.presentation.ui.checkin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.drawWindows
import com.ixrerex.android.etihad.presentation.ui.pickDate
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.type
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Passenger information's later steps from the app's start: Daniel and Sophie Carter (W8NYCK) fly to New York, so
 * after his passport Daniel gives his address in the US, then his contact details and an emergency contact; on
 * Sophie's form the user reviews Daniel's details and confirms them, and the stand-in holds them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassengerContactFlowTest {
    /** What the stand-in holds of traveller [id] of W8NYCK (its regulatory details, [key] of its stored details). */
    private fun stored(id: String, key: String): JsonObject? =
        JsonParser.parseString(URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/regulatory-details/v1/W8NYCK/travelers/$id").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("storedDetails")
            .map { it.asJsonObject }.firstOrNull { it.has(key) }?.getAsJsonObject(key)

    private fun StartHost.step(tag: String) = checkNotNull(await(tag)) { "no $tag: ${shownTexts()}" }

    @Test
    fun theAddressContactAndEmergencyContactAreConfirmedOnTheReviewAndStored() {
        StartHost().use { host ->
            host.checkInFromTheDashboard("W8NYCK", "Carter")
            host.step("Sophie Carter")
            println("SELECTION ${shownTexts()}")
            host.tapSwitch()
            host.tapNode("ConfirmButton")
            host.tapNode("Enter manually")
            host.tapNode("nationalityText")
            host.tapNode("Emirati")
            host.type("passportNumberField", "C7654321")
            host.tapNode("dateOfBirthField")
            host.pickDate(1982, 5, 9)
            host.tapNode("expiryDateField")
            host.pickDate(2031, 2, 1)
            host.tapNode("genderField")
            host.tapNode("Male")
            host.tapNode("OK")
            host.tapNode("issuingAuthorityField")
            host.tapNode("United Arab Emirates")
            host.tapNode("confirmButton")

            host.step("numberAndStreetNameField")
            println("ADDRESS ${shownTexts()}")
            host.type("numberAndStreetNameField", "350 Fifth Avenue")
            host.type("postCodeZipField", "10118")
            host.type("cityField", "New York")
            host.tapNode("countryField")
            host.tapNode("United States")
            host.tapNode("stateField")
            println("STATE ${host.awaitShown { drawWindows(); it.contains("Texas") }}")
            host.tapNode("New York")
            host.tapNode("OK")
            println("ADDRESS2 ${shownTexts()}")
            host.tapNode("confirmButton")

            host.step("redressNumberTextField")
            host.tapNode("confirmButton")
            println("FF ${host.awaitShown { it.contains("Skip") }}")
            host.step("ffpSubmitButton")
            host.tapNode("ffpSubmitButton")

            host.step("emailAddressInput")
            println("CONTACT ${shownTexts()}")
            host.type("emailAddressInput", "daniel.carter@example.com")
            host.type("mobileNumberInput", "501234567")
            host.type("emergencyNameInput", "Ruth Carter")
            host.type("emergencyMobileNumberInput", "507654321")
            host.tapNode("confirmButton")
            println("CONTACT2 ${host.awaitShown(5000) { false }}")

            host.step("reviewText")
            println("NEXT ${shownTexts()}")
            host.tapNode("reviewText")
            println("REVIEW ${shownTexts()}")
            host.tapNode("confirmButton")
            host.step("Enter manually")

            assertEquals("New York", stored("PT1", "address")?.get("cityName")?.asString)
            assertEquals("507654321", stored("PT1", "phoneNumber")?.get("number")?.asString)
        }
    }
}
