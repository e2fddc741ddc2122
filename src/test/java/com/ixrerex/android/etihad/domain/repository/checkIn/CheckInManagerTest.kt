/*
 * Plain JUnit tests of CheckInManager, built with null and "", and of CheckInHelper's step order.
 * They feed regulatory-details answers and the passenger information view states, held in
 * MutableStateFlows, into the manager. The first test covers the missing steps that
 * getMissingRegulatoryAndStatus works out from an answer, the frequent flyer state and the
 * destination country. The second covers the request getRegulatoryDetailsRequestForReview builds
 * from the step states and an EmergencyContact. The third covers how handleJourneyDataResponse
 * writes stored documents back into the passport and visa flows.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.payload.DetailsToAdd
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.payload.Name
import com.ey.model.feature.checkin.payload.PhoneNumber
import com.ey.model.resource.AirlineCode
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of the passenger information steps: which steps are missing, what a review sends. */
class CheckInManagerTest {
    private val manager = CheckInManager(null, "")

    /**
     * Three missing categories: an identity document with two choices, a destination address, and
     * an optional emergency contact; statusCleared is true.
     */
    private val answer = """
        {"data":{"travelerId":"PT1","statusCleared":true,"storedDetails":[],"missingDetails":[
          {"detailsCategory":"identityDocument","isOptional":false,"detailsChoices":[{"detailsType":"passport"},{"detailsType":"identityCard"}]},
          {"detailsCategory":"destinationAddress","isOptional":false,"detailsChoices":[{"detailsType":"address"}]},
          {"detailsCategory":"emergencyContact","isOptional":true,"detailsChoices":[{"detailsType":"phoneNumber"}]}]}}
    """.trimIndent()

    @Test
    fun missingStepsAreTheDetailsStillToGiveAndTheTravelDocumentsAreOffered() {
        val noCard = FrequentFlyerViewState()
        // The result destructures into the missing step names, the document choices and the
        // cleared flag.
        val (missing, documents, cleared) = manager.getMissingRegulatoryAndStatus(answer, noCard, null, "GB")
        // identityDocument is not listed as a step; its choices come back as the documents
        // instead. frequentFlyerDetails is added because the card state is empty, even though the
        // answer does not ask for it.
        assertEquals(listOf("destinationAddress", "emergencyContact", "frequentFlyerDetails"), missing)
        assertEquals(listOf("passport", "identityCard"), documents)
        assertEquals(true, cleared)

        // a saved card needs no frequent flyer step; a journey to the United States asks for the redress number
        val savedCard = FrequentFlyerViewState("100234567891", AirlineCode("EY", "Etihad"), isPrefilled = true)
        // first keeps only the missing-step list.
        val toUs = manager.getMissingRegulatoryAndStatus(answer, savedCard, null, "US").first
        assertEquals(listOf("destinationAddress", "emergencyContact", "redressNumber"), toUs)

        // the steps are asked for in the check-in order, the travel document first
        assertEquals(
            listOf("personalDetails", "destinationAddress", "redressNumber", "emergencyContact"),
            CheckInHelper.getSortedRegulatoryTypes(toUs + "passport")
        )
    }

    @Test
    fun theReviewSendsTheFilledInSectionsAndDeclinesAnEmptyEmergencyContact() {
        // A filled passport state; the second PassengerInfoViewState argument below is left empty.
        val passport = PassengerInfoViewState(
            nationalityCode = "ARE", documentNumber = "X1234567", expiryDate = "2031-05-01",
            dob = "1985-03-14", issuingCountryCode = "ARE", gender = "male"
        )
        // The first list holds details to add, the second categories to decline; here nothing is
        // added and the emergency contact is declined.
        val declined = EmergencyContact(emptyList(), listOf("emergencyContact"))
        // The arguments are a null first value, an empty review state, then the passport, second
        // passenger, visa, US, green card, destination address and country of residence states,
        // then the emergency contact.
        val request = manager.getRegulatoryDetailsRequestForReview(
            null,
            MutableStateFlow<ReviewScreenState?>(null),
            MutableStateFlow(passport),
            MutableStateFlow(PassengerInfoViewState()),
            MutableStateFlow(VisaInfoViewState(provideVisaInformationLater = true, documentNumber = "V1")),
            MutableStateFlow(USScenarioViewState()),
            MutableStateFlow(GreenCardInfoViewState()),
            MutableStateFlow(DestinationAddressViewState()),
            MutableStateFlow(CountryOfResidenceViewState("", "", false, 0, false, emptyList())),
            declined,
        )
        // the passport and personal details; the visa given later is not sent
        assertEquals(listOf(setOf("document"), setOf("personalDetails")), request.detailsToAdd.map { (it as Map<*, *>).keys })
        // The declined categories are passed through unchanged.
        assertEquals(listOf("emergencyContact"), request.detailsToDecline)

        val contact = EmergencyContact(
            listOf(DetailsToAdd(PhoneNumber("emergencyContact", "ae", "501234567", "971", Name("Haddad")))),
            emptyList()
        )
        // With every step state empty, the only addition is the contact's phone number.
        val withContact = manager.getRegulatoryDetailsRequestForReview(
            null, MutableStateFlow(null), MutableStateFlow(PassengerInfoViewState()), MutableStateFlow(PassengerInfoViewState()),
            MutableStateFlow(VisaInfoViewState()), MutableStateFlow(USScenarioViewState()), MutableStateFlow(GreenCardInfoViewState()),
            MutableStateFlow(DestinationAddressViewState()), MutableStateFlow(CountryOfResidenceViewState("", "", false, 0, false, emptyList())),
            contact,
        )
        // The phone number object is sent as is, wrapped under the key "phoneNumber".
        assertEquals(listOf(mapOf("phoneNumber" to contact.detailsToAdd.single().phoneNumber)), withContact.detailsToAdd)
    }

    @Test
    fun storedDocumentsGoBackToTheirOwnCardsAndAResidentIdCardToTheVisaCard() {
        // Two stored documents: a passport, and a "_permanentResidentCard".
        val stored = """{"data":{"travelerId":"PT1","storedDetails":[
          {"document":{"documentType":"passport","number":"P7654321","expiryDate":"2032-06-30","issuanceCountryCode":"AE"}},
          {"document":{"documentType":"_permanentResidentCard","number":"R1234","expiryDate":"2030-01-31","issuanceCountryCode":"FR"}}]}}"""
        val passport = MutableStateFlow(PassengerInfoViewState())
        val visa = MutableStateFlow(VisaInfoViewState())
        // The answer is parsed with Gson. The flows follow the same order as in the review call,
        // with a ContactInfoState in fourth place and three nulls at the end.
        manager.handleJourneyDataResponse(
            Gson().fromJson(stored, RegulatoryDetailsResponse::class.java), passport, MutableStateFlow(PassengerInfoViewState()),
            visa, MutableStateFlow(ContactInfoState()), MutableStateFlow(USScenarioViewState()), MutableStateFlow(GreenCardInfoViewState()),
            MutableStateFlow(DestinationAddressViewState()), MutableStateFlow(CountryOfResidenceViewState("", "", false, 0, false, emptyList())),
            null, null, MutableStateFlow(null),
        )
        assertEquals("P7654321" to "passport", passport.value.documentNumber to passport.value.documentType)
        // The resident card lands in the visa flow, and each flow keeps the document's own type.
        assertEquals("R1234" to "_permanentResidentCard", visa.value.documentNumber to visa.value.documentType)
    }
}
