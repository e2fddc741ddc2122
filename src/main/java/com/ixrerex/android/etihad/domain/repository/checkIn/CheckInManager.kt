/*
 * Holds the check-in state of one journey and converts between the passenger information forms and
 * the regulatory requests and answers. The journey is resolved once from the flight id, and its
 * passenger sections are built at construction. The selection methods then replace those sections
 * with updated copies, and declarePassengers starts the per-passenger records that later answers
 * and cleared flags attach to. Contacts read by handleContactMap or updateTravellerContactMap are
 * used when handleJourneyDataResponse fills the forms, so they must be read first. The stored
 * passports and visas that handleJourneyDataResponse records are what getSsrRequest later turns
 * into special service requests.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.model.feature.checkin.AddSsrRequest
import com.ey.model.feature.checkin.Address
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.DeleteSsrRequest
import com.ey.model.feature.checkin.Document
import com.ey.model.feature.checkin.DocumentModel
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.feature.checkin.JourneyData
import com.ey.model.feature.checkin.PassengerDataSet
import com.ey.model.feature.checkin.PassengerType
import com.ey.model.feature.checkin.PaxStatus
import com.ey.model.feature.checkin.PersonalDetails
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.TravelerSsrDeleteDetails
import com.ey.model.feature.checkin.TravelerSsrDetails
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.response.ContactInformationResponse
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.Name
import com.google.gson.Gson
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.JourneyHelper
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The check-in of one journey (the one holding [flightId]) as the check-in screens go through it:
 * the passenger list by sections and which passengers are selected, the passengers whose details
 * are being filled in with their last regulatory answer and whether they are cleared, and the
 * regulatory requests built from the passenger information forms.
 */
class CheckInManager(
    journeys: ArrayList<Journey>?,
    flightId: String,
) {

    /** Where the check-in goes once the process check-in call has answered. */
    enum class ProcessCheckInFlow { SEAT_MAP, ANCILLARIES, PAYMENT, UNPAIDAPICALL, CONFIRMATION }

    /**
     * Looked up once, so later changes to the journeys list are not seen; null when no journey
     * holds the flight id, which makes every journey-based lookup below fall back or return null.
     */
    val journey: Journey? = JourneyHelper.getCorrespondingJourneyUsingFlightId(journeys, flightId)

    /**
     * Never changed in place: each selection update assigns a new list of copied sections and
     * items, so a list returned earlier keeps its old selection.
     */
    private var sections: List<TravellerSection<DOTCheckInPresentationModel>> =
        PaxHelper.createPassengerSectionsWithTraveler(journey)

    /** Not checked in, checked in and ineligible passengers, with their selection. */
    val passengerListBySections: List<TravellerSection<DOTCheckInPresentationModel>>
        get() = sections

    /** The passengers whose details are filled in, in the order they are asked for. */
    val passengersList: MutableList<PassengerDataSet> = mutableListOf()

    /** The phone and e-mail contacts of the journey, by traveler id. */
    private val contactMap = LinkedHashMap<String, MutableList<ContactEntry>>()
    /**
     * Traveler id to the visa step's skip choice; a traveler with no entry counts as not skipped.
     */
    private val visaSkipped = HashMap<String, Boolean>()
    /**
     * Traveler id to the stored passport (or other non-visa travel document) recorded by
     * handleJourneyDataResponse; getSsrRequest reads the transaction id from these.
     */
    private val passportDocuments = HashMap<String, DocumentModel>()
    /**
     * Traveler id to the stored visa recorded by handleJourneyDataResponse, read by getSsrRequest
     * in the same way as the passports.
     */
    private val visaDocuments = HashMap<String, DocumentModel>()

    /**
     * One contact as stored per traveler; a contact naming several travelers is copied into the
     * list of each of them.
     */
    private data class ContactEntry(val contactType: String, val purpose: String?, val address: String?, val number: String?, val countryPhoneExtension: String?)

    // ------------------------------------------------------------------ selection

    /**
     * Selects or deselects every passenger who can still be checked in. Checked-in and
     * ineligible passengers keep their selection.
     */
    fun selectAllPassengers(selectAll: Boolean): List<TravellerSection<DOTCheckInPresentationModel>> =
        updateSections(PaxStatus.NOT_CHECKED_IN) { selectAll }

    /** Selects or deselects every checked-in passenger, for the cancel check-in screen. */
    fun selectAllPassengersCancelCheckIn(selectAll: Boolean): List<TravellerSection<DOTCheckInPresentationModel>> =
        updateSections(PaxStatus.CHECKED_IN) { selectAll }

    /**
     * Takes the choices made on screen (traveler id to selected). Ineligible passengers are never
     * selected; a passenger without a choice is not selected.
     */
    fun updatePassengerSelection(cachedResponses: Map<String, Boolean>): List<TravellerSection<DOTCheckInPresentationModel>> {
        // The result of this first pass is not needed, because it is kept in sections and the
        // second pass starts from it.
        updateSections(PaxStatus.NOT_CHECKED_IN) { cachedResponses[it.traveler?.id] == true }
        // Checked-in passengers are updated as well, so the same map also drives the cancel
        // check-in selection; a traveler missing from the map, or with a null id, ends up
        // deselected.
        return updateSections(PaxStatus.CHECKED_IN) { cachedResponses[it.traveler?.id] == true }
    }

    /**
     * Gives every item of the sections with [status] the selection returned by [selected].
     * Ineligible sections and sections of another status are kept as they are, so for example
     * selecting all not-checked-in passengers leaves checked-in ones untouched.
     */
    private fun updateSections(
        status: PaxStatus,
        selected: (DOTCheckInPresentationModel) -> Boolean,
    ): List<TravellerSection<DOTCheckInPresentationModel>> {
        // The copy keeps the other fields of each section and item; only isPassengerSelected
        // changes.
        sections = sections.map { section ->
            if (section.status != status || section.isIneligible) section
            else section.copy(items = section.items.map { it.copy(isPassengerSelected = selected(it)) })
        }
        // The new sections are returned so the caller can show them directly.
        return sections
    }

    /**
     * All items of the eligible sections with [status], flattened in section order; ineligible
     * passengers are never returned, whatever the map says.
     */
    private fun itemsOf(status: PaxStatus) =
        sections.filter { it.status == status && !it.isIneligible }.flatMap { it.items }

    /** The passengers to check in: not checked in yet and chosen on screen. */
    fun getSelectedPassengerList(cachedResponses: Map<String, Boolean>): List<DOTCheckInPresentationModel> =
        itemsOf(PaxStatus.NOT_CHECKED_IN).filter { cachedResponses[it.traveler?.id] == true }

    /** The passengers not checked in yet that were left out of this check-in. */
    fun getUnSelectedPassengerList(cachedResponses: Map<String, Boolean>): List<DOTCheckInPresentationModel> =
        itemsOf(PaxStatus.NOT_CHECKED_IN).filter { cachedResponses[it.traveler?.id] != true }

    /** The checked-in passengers chosen on the cancel check-in screen. */
    fun getCancelCheckInSelectedPassengerList(cachedResponses: Map<String, Boolean>): List<DOTCheckInPresentationModel> =
        itemsOf(PaxStatus.CHECKED_IN).filter { cachedResponses[it.traveler?.id] == true }

    // ------------------------------------------------------------------ passengers being filled in

    /** Starts the passenger information of [passengers], none of them cleared yet. */
    fun declarePassengers(passengers: List<DOTCheckInPresentationModel>) {
        // Cleared first, so answers and cleared flags of an earlier set of passengers do not carry
        // over.
        passengersList.clear()
        // A model without a traveler id is skipped, so it can never be looked up or cleared later.
        passengers.forEach { model ->
            val travelerId = model.traveler?.id ?: return@forEach
            // The traveler id is used both as travellerIdStr and travellerIdTrip, and the journey
            // id falls back to the managed journey's id. Each passenger starts with no recent
            // answer, and the tier colour is kept as text.
            passengersList.add(
                PassengerDataSet(
                    travellerIdStr = travelerId,
                    travellerIdTrip = travelerId,
                    journeyIdStr = model.journeyId ?: journey?.id.orEmpty(),
                    recentResponseStr = "",
                    initialsStr = model.initialName.orEmpty(),
                    fullNameStr = model.travellerFullName.orEmpty(),
                    name = model.traveler.names?.firstOrNull(),
                    tierStr = model.tireInfo?.tierName.orEmpty(),
                    tierColor = model.tireInfo?.color?.toString().orEmpty()
                )
            )
        }
    }

    /**
     * First passenger with the id; null for a traveler that was not declared, which makes the
     * update methods below do nothing for it.
     */
    fun getPassenger(travelerId: String): PassengerDataSet? =
        passengersList.firstOrNull { it.travellerIdStr == travelerId }

    /** Keeps the last regulatory answer (JSON) of the passenger. */
    fun updateRecentResponse(travelerId: String, response: String) {
        // Silently ignored when the traveler was not declared.
        getPassenger(travelerId)?.recentResponseStr = response
    }

    /**
     * Null for an undeclared traveler, as distinct from a declared traveler with no answer yet.
     */
    fun getRecentResponse(travelerId: String): String? = getPassenger(travelerId)?.recentResponseStr

    /**
     * Sets the flag read by isAllPassengerCheckedIn; ignored for a traveler that was not declared.
     */
    fun updateClearState(travelerId: String, isCleared: Boolean) {
        getPassenger(travelerId)?.clearedStateBool = isCleared
    }

    /**
     * The same as updateClearState, keyed by the current passenger's traveler id.
     */
    fun updatePaxClearStatus(currentPassengerData: CurrentPassengerData, isCleared: Boolean) =
        updateClearState(currentPassengerData.travellerIdStr, isCleared)

    /** True when every passenger being checked in is cleared (false while none is declared). */
    fun isAllPassengerCheckedIn(): Boolean =
        passengersList.isNotEmpty() && passengersList.all { it.clearedStateBool }

    /**
     * The passenger list with the current passenger's model added at its end when it is not in
     * the list yet (the passengers already gone through).
     */
    fun copyPassengerData(
        currentPassengerData: CurrentPassengerData,
        passengerList: List<DOTCheckInPresentationModel>,
    ): List<DOTCheckInPresentationModel> {
        // The list is returned unchanged when it already holds the passenger, so a passenger is
        // never added twice.
        if (passengerList.any { it.traveler?.id == currentPassengerData.travellerIdStr }) return passengerList
        // Looks through every section, including checked-in and ineligible ones, so any passenger
        // of the journey can be found.
        val model = sections.flatMap { it.items }.firstOrNull { it.traveler?.id == currentPassengerData.travellerIdStr }
        // An id found in no section leaves the list as it was.
        return if (model == null) passengerList else passengerList + model
    }

    /**
     * A traveler with no recorded choice counts as not skipped.
     */
    fun isVisaSkipped(travelerId: String): Boolean = visaSkipped[travelerId] == true

    /**
     * The choice is kept per traveler, so one passenger's choice does not carry over to the next.
     */
    fun setVisaSkippedStatusForCurrentPax(travelerId: String, isSkipped: Boolean) {
        visaSkipped[travelerId] = isSkipped
    }

    /**
     * Null when no stored passport was recorded for the traveler.
     */
    fun getPassportDocument(travelerId: String): DocumentModel? = passportDocuments[travelerId]

    /**
     * Null when no stored visa was recorded for the traveler.
     */
    fun getVisaDocument(travelerId: String): DocumentModel? = visaDocuments[travelerId]

    /**
     * Removing the document also drops its transaction id from the next getSsrRequest.
     */
    fun removePassportDocument(travelerId: String) {
        passportDocuments.remove(travelerId)
    }

    /**
     * Removing the visa also drops its transaction id from the next getSsrRequest.
     */
    fun removeVisaDocument(travelerId: String) {
        visaDocuments.remove(travelerId)
    }

    /**
     * Empties both document maps, so getSsrRequest returns null until documents are recorded
     * again.
     */
    fun clearScannedDocuments() {
        passportDocuments.clear()
        visaDocuments.clear()
    }

    // ------------------------------------------------------------------ journey

    /** The flights in the order they depart (ISO date-times sort as text). */
    fun getSortedFlightForJourney(flights: List<Flight>): List<Flight> =
        flights.sortedBy { it.departure?.dateTime.orEmpty() }

    /** Reads the journey's contacts (e-mail, phone) by traveler from the journey data answer. */
    fun handleContactMap(data: JourneyData?) {
        // A null answer, or one without journeys, leaves this empty, so the fallback below is
        // used.
        val journeys = data?.getJourneyData?.journeys.orEmpty()
        // The journey with the managed journey's id is preferred. When it is absent, or has no
        // contacts, the contacts of the journey resolved at construction are used instead.
        val contacts = journeys.firstOrNull { it.id == journey?.id }?.contacts ?: journey?.contacts.orEmpty()
        // Cleared first, so reading the answer again replaces the contacts instead of adding
        // duplicates.
        contactMap.clear()
        // A contact with no traveler ids is not stored for anyone.
        contacts.forEach { contact ->
            contact.travelerIds.orEmpty().forEach { travelerId ->
                contactMap.getOrPut(travelerId) { mutableListOf() }.add(
                    ContactEntry(contact.contactType, contact.purpose, contact.address, contact.number, contact.countryPhoneExtension)
                )
            }
        }
    }

    /** Replaces the contacts of the travelers named in the contact answer. */
    fun updateTravellerContactMap(response: ContactInformationResponse) {
        // All travelers named in the answer are cleared before anything is added. This way several
        // entries for one traveler all remain, instead of each entry wiping the one before.
        // Travelers not named in the answer keep their contacts.
        response.data.flatMap { it.travelerIds }.toSet().forEach { contactMap.remove(it) }
        // Each entry is appended to every traveler it names, in the order of the answer.
        response.data.forEach { datum ->
            datum.travelerIds.forEach { travelerId ->
                contactMap.getOrPut(travelerId) { mutableListOf() }.add(
                    ContactEntry(datum.contactType, datum.purpose, datum.address, datum.number, datum.countryPhoneExtension)
                )
            }
        }
    }

    // ------------------------------------------------------------------ regulatory details

    /**
     * Reads a regulatory answer (JSON): the missing steps other than the travel document, the
     * travel documents that may be given (passport, identity card), and whether the passenger is
     * cleared. A frequent flyer card not given yet and, for a journey ending in the United States,
     * the redress number are steps too. [passengerType] is not needed by these rules.
     */
    fun getMissingRegulatoryAndStatus(
        recentResponse: String,
        frequentFlyerViewState: FrequentFlyerViewState,
        passengerType: PassengerType?,
        arrivalCountry: String?,
    ): Triple<List<String>, List<String>, Boolean> {
        // JSON that fails to parse gives a null response, which means no missing details and not
        // cleared. The frequent flyer and United States rules below still add their steps.
        val response = runCatching { Gson().fromJson(recentResponse, RegulatoryDetailsResponse::class.java) }.getOrNull()
        // Categories of the missing steps, in the order of the answer.
        val missing = mutableListOf<String>()
        // Document types the passenger may choose between for the travel document.
        val documents = mutableListOf<String>()
        // A missing details list that is absent is treated as empty.
        response?.data?.missingDetails.orEmpty().forEach { detail ->
            val choices = detail.detailsChoices.orEmpty().mapNotNull { it.detailsType }
            // A detail counts as the travel document either when its category is identityDocument
            // or when one of its choices is a passport or identity card. In that case all of its
            // choices are offered as documents, and its category is not added as a step.
            if (detail.detailsCategory == "identityDocument" || choices.any { it == "passport" || it == "identityCard" }) {
                // Choices without a details type are dropped above, so only named types are
                // offered.
                documents.addAll(choices)
            } else {
                // A detail with a null category adds no step.
                detail.detailsCategory?.let { missing.add(it) }
            }
        }
        // Any one of the four counts: submitted, skipped, prefilled, or a card number typed in.
        val frequentFlyerGiven = frequentFlyerViewState.isSubmitted || frequentFlyerViewState.isSkipped ||
            frequentFlyerViewState.isPrefilled || frequentFlyerViewState.frequentFlyerCardNumber.isNotBlank()
        // Added after the answer's steps, so it comes after them in the list.
        if (!frequentFlyerGiven) missing.add("frequentFlyerDetails")
        // The country is compared exactly with "US", and the step is not added twice when the
        // answer already lists it.
        if (arrivalCountry == "US" && "redressNumber" !in missing) missing.add("redressNumber")
        // Duplicates are removed, keeping the first place of each. For example, an
        // identityDocument detail with passport and identityCard choices plus a visa detail, with
        // no frequent flyer given and arrival "US", gives steps [visa, frequentFlyerDetails,
        // redressNumber], documents [passport, identityCard], and cleared false.
        return Triple(missing.distinct(), documents.distinct(), response?.data?.statusCleared == true)
    }

    /**
     * Copies a trip name into the check-in name type; a null name gives a name with all fields
     * null.
     */
    private fun documentName(name: Name?) =
        com.ey.model.feature.checkin.Name(name?.firstName, name?.lastName, name?.nameType, name?.title)

    /**
     * Leaves out the sections that are null and declines no details.
     */
    private fun request(vararg details: Map<String, Any>?) =
        RegulatoryDetailsRequest(details.filterNotNull(), emptyList())

    /**
     * Null while no document number is entered, so a form without a number adds nothing. The
     * form's document type wins, and [documentType] is used only when the form's type is blank.
     */
    private fun passportDetail(state: PassengerInfoViewState, documentType: String, name: Name?): Map<String, Any>? =
        if (state.documentNumber.isBlank()) null
        else mapOf(
            "document" to Document(
                documentType = state.documentType.ifBlank { documentType },
                expiryDate = state.expiryDate,
                issuanceCountryCode = state.issuingCountryCode,
                name = documentName(name),
                nationalityCode = state.nationalityCode,
                number = state.documentNumber,
                issuanceDate = null
            )
        )

    /**
     * Sent when a birth date or a gender is given; nationality and purpose of visit go only along
     * with one of them. Blank fields are sent as null.
     */
    private fun personalDetail(state: PassengerInfoViewState): Map<String, Any>? =
        if (state.dob.isBlank() && state.gender.isBlank()) null
        else mapOf(
            "personalDetails" to PersonalDetails(
                birthDate = state.dob.ifBlank { null },
                gender = state.gender.ifBlank { null },
                nationalityCode = state.nationalityCode.ifBlank { null },
                purposeOfVisit = state.purposeOfVisit.ifBlank { null }
            )
        )

    /**
     * The form's type is used when set, otherwise permanentResidentCard. No nationality is sent
     * for this card.
     */
    private fun greenCardDetail(state: GreenCardInfoViewState, name: Name?): Map<String, Any>? =
        if (state.documentNumber.isBlank()) null
        else mapOf(
            "document" to Document(
                documentType = state.documentType.ifBlank { "permanentResidentCard" },
                expiryDate = state.expiryDate,
                issuanceCountryCode = state.issuingCountryCode,
                name = documentName(name),
                nationalityCode = null,
                number = state.documentNumber,
                issuanceDate = state.issuanceDate.ifBlank { null }
            )
        )

    /**
     * Null when the visa is to be given later or has no number. A blank issuing country falls back
     * to the country the visa applies in.
     */
    private fun visaDetail(state: VisaInfoViewState, name: Name?): Map<String, Any>? =
        if (state.provideVisaInformationLater || state.documentNumber.isBlank()) null
        else mapOf(
            "document" to Document(
                documentType = state.documentType.ifBlank { "visa" },
                expiryDate = state.expiryDate,
                issuanceCountryCode = state.issuingCountryCode.ifBlank { state.appliesInCode },
                name = documentName(name),
                nationalityCode = null,
                number = state.documentNumber,
                issuanceDate = state.issuanceDate.ifBlank { null }
            )
        )

    /**
     * Zero, one or two document entries: the redress number and the known traveler number each go
     * as a separate document holding only a type and a number.
     */
    private fun usDetails(state: USScenarioViewState): List<Map<String, Any>> = listOfNotNull(
        state.redressNumber.takeIf { it.isNotBlank() }?.let {
            // Only the type and the number are set; every other document field is null.
            mapOf("document" to Document("redressNumber", null, null, null, null, it, null))
        },
        state.knownTravelerNumber.takeIf { it.isNotBlank() }?.let {
            // Built the same way as the redress number entry.
            mapOf("document" to Document("knownTravelerNumber", null, null, null, null, it, null))
        }
    )

    /**
     * Sent when either the street or the city is given; the street becomes the address's single
     * line.
     */
    private fun addressDetail(state: DestinationAddressViewState): Map<String, Any>? =
        if (state.numberAndStreetName.isBlank() && state.city.isBlank()) null
        else mapOf(
            "address" to Address(
                lines = listOf(state.numberAndStreetName),
                zipCode = state.postCodeZip,
                countryCode = state.countryCode,
                cityName = state.city,
                stateCode = state.stateCode,
                type = "destination"
            )
        )

    /**
     * Only the country code is sent, inside personal details; null when no country is chosen.
     */
    private fun residenceDetail(state: CountryOfResidenceViewState): Map<String, Any>? =
        if (state.countryOfResidenceCode.isBlank()) null
        else mapOf("personalDetails" to PersonalDetails(countryOfResidenceCode = state.countryOfResidenceCode))

    /** The travel document (passport or identity card, after [component]) and personal details. */
    fun getRegulatoryDetailsRequest(
        component: String,
        passengerInfoFlow: StateFlow<PassengerInfoViewState>,
        identityCardFlow: StateFlow<PassengerInfoViewState>,
        name: Name?,
    ): RegulatoryDetailsRequest? {
        // Any component other than identityCard reads the passport form.
        val isIdentityCard = component == "identityCard"
        // Reads the form's current value once, so later edits do not change the request.
        val state = if (isIdentityCard) identityCardFlow.value else passengerInfoFlow.value
        // No document number means no request at all, even when personal details are filled in.
        val document = passportDetail(state, if (isIdentityCard) "identityCard" else "passport", name) ?: return null
        // Personal details are added only when present, after the document.
        return request(document, personalDetail(state))
    }

    fun getRegulatoryDetailsRequestForGreenCard(greenCardFlow: StateFlow<GreenCardInfoViewState>, name: Name?): RegulatoryDetailsRequest? =
        greenCardDetail(greenCardFlow.value, name)?.let { request(it) }

    fun getRegulatoryDetailsRequestForVisa(visaInfoFlow: StateFlow<VisaInfoViewState>, name: Name?): RegulatoryDetailsRequest? =
        visaDetail(visaInfoFlow.value, name)?.let { request(it) }

    fun getRegulatoryDetailsRequestForUsScenarios(usScenarioFlow: StateFlow<USScenarioViewState>): RegulatoryDetailsRequest? =
        usDetails(usScenarioFlow.value).takeIf { it.isNotEmpty() }?.let { RegulatoryDetailsRequest(it, emptyList()) }

    fun getRegulatoryDetailsRequestForDestinationAddress(destinationAddressFlow: StateFlow<DestinationAddressViewState>): RegulatoryDetailsRequest? =
        addressDetail(destinationAddressFlow.value)?.let { request(it) }

    fun getRegulatoryDetailsRequestForCountryOfResidence(countryOfResidenceFlow: StateFlow<CountryOfResidenceViewState>): RegulatoryDetailsRequest? =
        residenceDetail(countryOfResidenceFlow.value)?.let { request(it) }

    /**
     * Everything the review screen shows in one request: each filled-in section, and the
     * emergency contact (added, or declined).
     */
    fun getRegulatoryDetailsRequestForReview(
        name: Name?,
        reviewScreenFlow: StateFlow<ReviewScreenState?>,
        passengerInfoFlow: StateFlow<PassengerInfoViewState>,
        identityCardFlow: StateFlow<PassengerInfoViewState>,
        visaInfoFlow: StateFlow<VisaInfoViewState>,
        usScenarioFlow: StateFlow<USScenarioViewState>,
        greenCardFlow: StateFlow<GreenCardInfoViewState>,
        destinationAddressFlow: StateFlow<DestinationAddressViewState>,
        countryOfResidenceFlow: StateFlow<CountryOfResidenceViewState>,
        emergencyContact: EmergencyContact,
    ): RegulatoryDetailsRequest {
        // Null when there is no review state, in which case the passport form is used.
        val missing = reviewScreenFlow.value?.missingDocuments
        // The identity card is used only when the review lists identityCard as missing and a card
        // number has been entered; otherwise the passport form is used.
        val identityCard = missing?.contains("identityCard") == true && identityCardFlow.value.documentNumber.isNotBlank()
        // Personal details are taken from the same form as the travel document.
        val travelDocument = if (identityCard) identityCardFlow.value else passengerInfoFlow.value
        // Each helper returns null for a section that is not filled in, so only filled sections
        // are sent. They are followed by the United States documents and then one phoneNumber
        // entry for each emergency contact being added.
        val details = listOfNotNull(
            passportDetail(travelDocument, if (identityCard) "identityCard" else "passport", name),
            personalDetail(travelDocument),
            visaDetail(visaInfoFlow.value, name),
            greenCardDetail(greenCardFlow.value, name),
            addressDetail(destinationAddressFlow.value),
            residenceDetail(countryOfResidenceFlow.value),
        ) + usDetails(usScenarioFlow.value) + emergencyContact.detailsToAdd.map { mapOf("phoneNumber" to it.phoneNumber) }
        // Unlike the single-step requests, this one carries the emergency contacts to decline.
        return RegulatoryDetailsRequest(details, emergencyContact.detailsToDecline)
    }

    /**
     * Fills the passenger information forms from the stored details of a regulatory answer: the
     * travel document, visa, resident card, personal details, destination address and country of
     * residence, the emergency contact, and the passenger's own e-mail and phone. A stored
     * document makes its form read-only. Forms start blank for each passenger.
     */
    fun handleJourneyDataResponse(
        response: RegulatoryDetailsResponse?,
        passengerInfoState: MutableStateFlow<PassengerInfoViewState>,
        identityCardState: MutableStateFlow<PassengerInfoViewState>,
        visaInfoState: MutableStateFlow<VisaInfoViewState>,
        contactInfoState: MutableStateFlow<ContactInfoState>,
        usScenarioState: MutableStateFlow<USScenarioViewState>,
        greenCardState: MutableStateFlow<GreenCardInfoViewState>,
        destinationAddressState: MutableStateFlow<DestinationAddressViewState>,
        countryOfResidenceState: MutableStateFlow<CountryOfResidenceViewState>,
        title: String?,
        reviewScreenState: ReviewScreenState?,
        statesMappingFlow: StateFlow<Map<String, String>?>,
    ) {
        // A null answer or one without stored details leaves every form blank.
        val stored = response?.data?.storedDetails.orEmpty()
        // Without a traveler id no documents are recorded and no contacts are filled in, since the
        // contact map is read with this id.
        val travelerId = response?.data?.travelerId
        // Every form is first reset to blank and editable. This stops a previous passenger's
        // values from remaining when the answer lacks them, and the title is taken from [title].
        var passport = passengerInfoState.value.copy(
            documentNumber = "", expiryDate = "", issuingCountryCode = "", nationalityCode = "",
            dob = "", gender = "", title = title, readOnly = false, documentType = "", purposeOfVisit = ""
        )
        // Reset like the passport form, except that the identity card form does not keep a purpose
        // of visit.
        var identityCard = identityCardState.value.copy(
            documentNumber = "", expiryDate = "", issuingCountryCode = "", nationalityCode = "",
            dob = "", gender = "", title = title, readOnly = false, documentType = ""
        )
        // Reset before the stored visa is read.
        var visa = visaInfoState.value.copy(
            documentNumber = "", expiryDate = "", issuanceDate = "", issuingCountryCode = "", appliesInCode = "",
            documentType = "", readOnly = false
        )
        // Reset before the stored resident card is read.
        var greenCard = greenCardState.value.copy(
            documentNumber = "", expiryDate = "", issuanceDate = "", issuingCountryCode = "", documentType = "", readOnly = false
        )
        // The United States numbers are reset but have no read-only flag, so they stay editable.
        var us = usScenarioState.value.copy(redressNumber = "", knownTravelerNumber = "")
        // Reset before the stored address is read.
        var address = destinationAddressState.value.copy(
            numberAndStreetName = "", postCodeZip = "", city = "", countryCode = "", stateCode = "", stateName = "", readOnly = false
        )
        // Reset before the stored country of residence is read.
        var residence = countryOfResidenceState.value.copy(countryOfResidence = "", countryOfResidenceCode = "", readOnly = false)
        // The validation triggers are set back to zero. This object is a new copy, and its fields
        // are set in place below before it is published.
        val contact = contactInfoState.value.copy(
            emailAddress = "", mobileNumber = "", emergencyFullName = "", emergencyMobileNumber = "", title = title.orEmpty(),
            triggerContactInfoValidation = 0, triggerEmergencyContactInfoValidation = 0
        )
        // Details are applied in the order of the answer, so a later detail of the same kind
        // replaces an earlier one.
        stored.forEach { detail ->
            detail.document?.let { document ->
                val number = document.number.orEmpty()
                // Each stored document fills one form by its type. "visa" and
                // "_permanentResidentCard" go to the visa form and are recorded as visas, while
                // "permanentResidentCard" and "residentAlienCard" go to the resident card form.
                // The two United States numbers fill that form, and any other type, including
                // null, fills the passport form with the type defaulting to passport.
                when (document.documentType) {
                    "identityCard" -> identityCard = identityCard.copy(
                        documentNumber = number, expiryDate = document.expiryDate.orEmpty(),
                        issuingCountryCode = document.issuanceCountryCode.orEmpty(),
                        nationalityCode = document.nationalityCode.orEmpty(), documentType = "identityCard", readOnly = true
                    )
                    "visa", "_permanentResidentCard" -> visa = visa.copy(
                        documentNumber = number, expiryDate = document.expiryDate.orEmpty(),
                        issuanceDate = document.issuanceDate.orEmpty(),
                        issuingCountryCode = document.issuanceCountryCode.orEmpty(), documentType = document.documentType.orEmpty(), readOnly = true
                    ).also { travelerId?.let { visaDocuments[it] = storedDocument(DocumentType.VISA, document) } }
                    "permanentResidentCard", "residentAlienCard" -> greenCard = greenCard.copy(
                        documentNumber = number, expiryDate = document.expiryDate.orEmpty(),
                        issuanceDate = document.issuanceDate.orEmpty(),
                        issuingCountryCode = document.issuanceCountryCode.orEmpty(),
                        documentType = document.documentType.orEmpty(), readOnly = true
                    )
                    "redressNumber" -> us = us.copy(redressNumber = number)
                    "knownTravelerNumber" -> us = us.copy(knownTravelerNumber = number)
                    else -> passport = passport.copy(
                        documentNumber = number, expiryDate = document.expiryDate.orEmpty(),
                        issuingCountryCode = document.issuanceCountryCode.orEmpty(),
                        nationalityCode = document.nationalityCode.orEmpty(),
                        documentType = document.documentType ?: "passport", readOnly = true
                    ).also { travelerId?.let { passportDocuments[it] = storedDocument(DocumentType.PASSPORT, document) } }
                }
            }
            // Birth date, gender and purpose of visit replace the form's values only when present.
            // Nationality is taken only while the passport form's is blank, so a nationality
            // already set there is kept.
            detail.personalDetails?.let { personal ->
                passport = passport.copy(
                    dob = personal.birthDate ?: passport.dob,
                    gender = personal.gender ?: passport.gender,
                    nationalityCode = passport.nationalityCode.ifBlank { personal.nationalityCode.orEmpty() },
                    purposeOfVisit = personal.purposeOfVisit ?: passport.purposeOfVisit
                )
                // The identity card form gets only the birth date and gender.
                identityCard = identityCard.copy(dob = personal.birthDate ?: identityCard.dob, gender = personal.gender ?: identityCard.gender)
                // Only the code is filled in and made read-only; the country name stays blank.
                personal.countryOfResidenceCode?.let { residence = residence.copy(countryOfResidenceCode = it, readOnly = true) }
            }
            // Address lines are joined with spaces into the single street field. The state name
            // comes from the states mapping and stays blank when the mapping is null or lacks the
            // code.
            detail.address?.let { stored ->
                address = address.copy(
                    numberAndStreetName = stored.lines.joinToString(" "), postCodeZip = stored.zipCode, city = stored.cityName,
                    countryCode = stored.countryCode, stateCode = stored.stateCode,
                    stateName = statesMappingFlow.value?.get(stored.stateCode).orEmpty(), readOnly = true
                )
            }
            // The emergency contact's full name is filled from the last name only.
            detail.phoneNumber?.let { phone ->
                contact.emergencyFullName = phone.name?.lastName.orEmpty()
                // A missing number becomes blank.
                contact.emergencyMobileNumber = phone.number.orEmpty()
                // The country code is kept only when the answer has one.
                phone.countryCode?.let { contact.emergencySelectedCountryCode = it }
                // The prefix gets exactly one plus sign: "971" and "+971" both become "+971".
                phone.countryPhoneExtension?.let { contact.emergencySelectedCountryPhonePrefix = "+" + it.removePrefix("+") }
            }
        }
        // A traveler with no entries leaves the e-mail and mobile number blank.
        contactMap[travelerId].orEmpty().forEach { entry ->
            when {
                // Matched without regard to case; when there are several e-mail entries, the last
                // one wins.
                entry.contactType.equals("Email", ignoreCase = true) -> contact.emailAddress = entry.address.orEmpty()
                // Phones with the emergencyContact purpose are skipped here, since the emergency
                // contact comes from the stored details above.
                entry.contactType.equals("Phone", ignoreCase = true) && entry.purpose != "emergencyContact" -> {
                    // When there are several phones, the last one wins.
                    contact.mobileNumber = entry.number.orEmpty()
                    // Normalized to a single leading plus sign, the same way as the emergency
                    // prefix.
                    entry.countryPhoneExtension?.let { contact.selectedCountryPhonePrefix = "+" + it.removePrefix("+") }
                }
            }
        }
        // Validity is worked out from the filled-in passport form before it is published.
        passengerInfoState.value = passport.copy(isInputValid = PassportIdentityCardHelper.isInputValid(passport))
        // Published without its input validity being worked out again.
        identityCardState.value = identityCard
        // Validity is worked out from the filled-in visa form before it is published.
        visaInfoState.value = visa.copy(isInputValid = VisaHelper.isInputValid(visa))
        // Published without its input validity being worked out again.
        greenCardState.value = greenCard
        // Validity is worked out from the filled-in United States numbers before they are
        // published.
        usScenarioState.value = us.copy(isInputValid = UsScenariosCardHelper.isInputValid(us))
        // Published without its validity being worked out again.
        destinationAddressState.value = address
        // Published without its validity being worked out again.
        countryOfResidenceState.value = residence
        // Published only after the e-mail and phones have been set on the copy.
        contactInfoState.value = contact
        // Changes the review state in place: its missing categories, without nulls, or null when
        // the answer has no missing details.
        reviewScreenState?.missingDocuments = response?.data?.missingDetails?.mapNotNull { it.detailsCategory }
    }

    /** A stored travel document of a regulatory answer, as the review's document tabs read it. */
    private fun storedDocument(type: DocumentType, document: Document) = DocumentModel(
        type = type, number = document.number, expirationDate = document.expiryDate, issuedDate = document.issuanceDate,
        issuingCountry = document.issuanceCountryCode, nationality = document.nationalityCode
    )

    // ------------------------------------------------------------------ special services

    /**
     * The special service requests of the scanned travel documents (their scan transaction ids)
     * for the passengers being checked in; null when no document was scanned.
     */
    fun getSsrRequest(recordLocator: String, lastName: String, journeyId: String): AddSsrRequest? {
        // Only declared passengers are considered, and one with neither a passport nor a visa
        // transaction id is left out.
        val travelers = passengersList.mapNotNull { passenger ->
            val passport = passportDocuments[passenger.travellerIdStr]?.transactionId
            // Either of the two ids may be null on its own; the request then carries only the
            // other one.
            val visa = visaDocuments[passenger.travellerIdStr]?.transactionId
            // A document recorded without a transaction id counts as not scanned.
            if (passport == null && visa == null) null
            else TravelerSsrDetails(passenger.travellerIdStr, journeyId, visa, passport)
        }
        // Null when no passenger has a scanned document, so no request is sent.
        return if (travelers.isEmpty()) null else AddSsrRequest(recordLocator, lastName, travelers)
    }

    /**
     * The request deleting a special service of a traveler on a flight of this journey; null when
     * the traveler is not on the journey.
     */
    fun createDeleteSsrRequest(travelerId: String, ssrCode: String, flightId: String, serviceId: String): DeleteSsrRequest? {
        // Null when there is no journey or the traveler is not on it.
        val traveler = journey?.travelers?.firstOrNull { it.id == travelerId } ?: return null
        // The order id of the traveler's first journey element serves as the record locator, and
        // it may be null.
        val orderId = journey.journeyElements?.firstOrNull { it.travelerId == travelerId }?.orderId
        // The last name comes from the traveler's first name entry, and a blank flight id is sent
        // as null.
        return DeleteSsrRequest(
            recordLocator = orderId,
            lastName = traveler.names?.firstOrNull()?.lastName,
            travelers = listOf(TravelerSsrDeleteDetails(travelerId, flightId.ifBlank { null }))
        )
    }
}
