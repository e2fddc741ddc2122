/*
 * Holds the state of the online check-in screens and turns form input into check-in calls. Form
 * input arrives through the update methods, which copy it into one StateFlow per card and
 * recompute that card's validity. requestComponentDetails and submitReviewJourneyDetails build
 * regulatory requests from those flows through checkInManager and launch repository calls, whose
 * answers go to collector objects that are handed this view model. handleRegulatoryDetailsResponse
 * and updateTravellerState store an answer on the passenger, ask the manager what is still
 * missing, and move currentStepState to the next step or, through retrieveNextJourneyDetails, to
 * the next passenger. selectedTravellerId and selectedJourneyId name the passenger being worked on
 * and are read by most request builders, and most work does nothing or falls back while
 * checkInManager or configurationManager is null.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobePageDataCheckIn
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.CheckInConfigurationManager
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.checkin.AddSsrRequest
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.FrequentFlyerRequest
import com.ey.model.feature.checkin.PassengerType
import com.ey.model.feature.checkin.PaxStatus
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.RegulatoryDetailsRequest
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.checkin.ancillary.AncillaryEligibilityResult
import com.ey.model.feature.checkin.ancillary.UnPaidAncillariesResponse
import com.ey.model.feature.checkin.payload.ContactInformation
import com.ey.model.feature.checkin.payload.DetailsToAdd
import com.ey.model.feature.checkin.payload.EmergencyContact
import com.ey.model.feature.checkin.payload.Name
import com.ey.model.feature.checkin.payload.PhoneNumber
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.JourneyDictionary
import com.ey.model.feature.trips.response.LocationDictionary
import com.ey.model.feature.trips.response.Traveler
import com.ey.model.resource.AirlineCode
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.EyCommonViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.DOTCheckInPresentationModel
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager
import com.ixrerex.android.etihad.domain.repository.checkIn.ContactInformationCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.CountryOfResidenceCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.DestinationAddressCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.FrequentFlyerCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.GreenCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.PassportIdentityCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.UsScenariosCardHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.VisaHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.presentation.ui.checkin.CheckInViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import com.ixrerex.android.etihad.utils.AppUtils
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.getUnpaid as loadUnpaid
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.toggleSelectAll as toggleAllPassengers
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.toggleUserSelection as togglePassenger
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager.ProcessCheckInFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import ey.material.components.presentation.TextType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.model.resource.Country

/**
 * A Hilt-injected view model shared by the check-in steps. The constructor's repositories,
 * resource kit and trackers are public vals, which lets the helper classes and extension functions
 * that receive this instance reach them.
 */
@HiltViewModel
class CheckInViewModel @Inject constructor(
    val ancillaryRepository: AncillaryRepository,
    val checkinCacheRepository: CheckInCacheRepository,
    val manageJourneyRepository: ManageJourneyRepository,
    val resourceKit: ResourceKit,
    val adobeEventTracker: AdobeEventTracker,
    val tripCacheRepository: TripCacheRepository,
    private val adobePageTracker: AdobePageTracker
) : EyCommonViewModel(adobeEventTracker, adobePageTracker) {

    /**
     * The ancillary answer that hasUnpaidAncillaries checks first; while it or its unpaid data is
     * null, the journey reset answer is used instead.
     */
    var ancillaryResponse: AncillaryResponse? = null
    /**
     * Holds the passengers, their stored answers and the request builders. It starts null and is
     * set from outside this class; until then the calls made through it with ?. do nothing, and
     * their results read as null or false.
     */
    var checkInManager: CheckInManager? = null
    /**
     * The check-in configuration. While it is null, defaultOptions returns an empty list,
     * findPassengerType returns null, the travel document scan and manual entry options read
     * false, and the config fields copied into the form states are null.
     */
    var configurationManager: CheckInConfigurationManager? = null
    var lastJourneyId: String? = null

    /**
     * The last regulatory details answer; trackRegulatoryDetails reads stored and missing details
     * from it for analytics.
     */
    val regulatoryDetailsState = MutableStateFlow<Resource<RegulatoryDetailsResponse>?>(null)

    /**
     * Traveller sections of the retrieved booking. It starts as Loading, and getJourneyData sets
     * it back to Loading before each fetch. findPassengerType searches all sections, while the
     * saved frequent-flyer lookup in handleRegulatoryDetailsResponse reads only the first section.
     */
    val journeyDataState = MutableStateFlow<Resource<List<TravellerSection<DOTCheckInPresentationModel>>>>(Resource.Loading())
    val journeyDataFlow: StateFlow<Resource<List<TravellerSection<DOTCheckInPresentationModel>>>> = journeyDataState.asStateFlow()

    /**
     * Insertion-ordered flags keyed by string. getJourneyData empties it before each fetch, so
     * nothing kept here survives a new booking lookup.
     */
    val cachedResponses = LinkedHashMap<String, Boolean>()

    /**
     * A validation message of the travel document step; resetTravelDocumentState clears it to
     * null.
     */
    private val validationErrorState = MutableStateFlow<String?>(null)
    /**
     * Starts true, so a screen watching isBusyFlow shows as busy until something sets it to false.
     */
    val isBusyState = MutableStateFlow(true)
    val isBusyFlow: StateFlow<Boolean> = isBusyState.asStateFlow()

    /**
     * The event name stamped on the next page view. trackPageName turns a check-in success value
     * back into the page view name after one use, so a success is reported on one page only.
     */
    var currentAdobeEvent: String = AdobeEventName.PAGE_VIEW.eventName

    /**
     * Starts with a false flag, nulls, empty maps and empty lists; the init block runs
     * fetchLabels, which fills its texts.
     */
    val viewState = MutableStateFlow(
        CheckInViewState(
            false, null, null, null, null, null,
            emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            null, emptyList(), emptyList(), null, null, null
        )
    )
    val viewStateFlow: StateFlow<CheckInViewState> = viewState.asStateFlow()

    /**
     * A Compose state rather than a flow, so composables that read .value recompose on change
     * without collecting anything.
     */
    val isScreenLoaded = mutableStateOf(false)
    /**
     * Starts true and is written only through setIsPageVisible.
     */
    val isPageVisible = mutableStateOf(true)

    /** Each emission takes the home screen on to the passenger information screen. */
    val passengerInfoEvent = MutableSharedFlow<Unit>()

    /** Each emission opens the check-in payment page of that journey id. */
    val paymentJourneyId = MutableSharedFlow<String?>()

    fun setIsPageVisible(visible: Boolean) {
        isPageVisible.value = visible
    }

    /** The travel document tab chosen on the personal details step ("passport" or "identityCard"). */
    val currentComponentState = MutableStateFlow("personalDetails")
    /**
     * Starts as "personalDetails". requestComponentDetails passes this value, not the component it
     * was called with, to getRegulatoryDetailsRequest.
     */
    val currentComponentFlow: StateFlow<String> = currentComponentState.asStateFlow()

    /**
     * Passport form of the personal details step; updatePassengerInfo writes it when the incoming
     * document type is "passport".
     */
    val passengerInfoState = MutableStateFlow(PassengerInfoViewState())
    val passengerInfoFlow: StateFlow<PassengerInfoViewState> = passengerInfoState.asStateFlow()

    /**
     * Recomputed by updateTravelDocumentOptions (scan, manual entry and ID card flags), and
     * cleared of its scan result by resetTravelDocumentState.
     */
    val travelDocumentState = MutableStateFlow(TravelDocumentViewState(true, true, true, null))
    val travelDocumentFlow: StateFlow<TravelDocumentViewState> = travelDocumentState.asStateFlow()

    /**
     * Same view state type as the passport form, kept apart so the identity card tab holds its own
     * entries; it is written when the incoming document type is "identityCard".
     */
    val identityCardState = MutableStateFlow(PassengerInfoViewState())
    val identityCardFlow: StateFlow<PassengerInfoViewState> = identityCardState.asStateFlow()

    /**
     * Green card form used by the residentAlienCard and permanentResidentCard steps.
     */
    val greenCardState = MutableStateFlow(GreenCardInfoViewState())
    val greenCardFlow: StateFlow<GreenCardInfoViewState> = greenCardState.asStateFlow()

    /**
     * Destination address form. Its list of states is rebuilt from statesMappingFlow when an
     * update marks it outdated.
     */
    val destinationAddressState = MutableStateFlow(DestinationAddressViewState())
    val destinationAddressFlow: StateFlow<DestinationAddressViewState> = destinationAddressState.asStateFlow()

    val countryOfResidenceState =
        MutableStateFlow(CountryOfResidenceViewState("", "", false, 0, false, emptyList()))
    val countryOfResidenceFlow: StateFlow<CountryOfResidenceViewState> = countryOfResidenceState.asStateFlow()

    /**
     * Frequent-flyer form. handleRegulatoryDetailsResponse clears it for each passenger and
     * refills it from a saved card when there is one.
     */
    val frequentFlyerState = MutableStateFlow(FrequentFlyerViewState())
    val frequentFlyerFlow: StateFlow<FrequentFlyerViewState> = frequentFlyerState.asStateFlow()

    /**
     * Airline codes used only to name the airline of a saved frequent-flyer card; a code not found
     * here leaves the name empty.
     */
    private val airlineCodesState = MutableStateFlow<List<AirlineCode>>(emptyList())
    /**
     * Emergency contact used by buildEmergencyContact when the contact form's isSameContact is
     * set, in place of the form's own emergency fields.
     */
    var emergencyContact: FilledEmergencyContact = FilledEmergencyContact()

    var isFirstRun = true
    /** Set once an emergency contact was saved (SubmitEmergencyInformationDataCollector). */
    var isEmergencyContactSaved = false
    /** The answer of the process check-in call (ProcessCheckInCollector), which the screens follow. */
    private val selectedContactIdState = MutableStateFlow<Resource<ProcessCheckInResponse>?>(null)
    val selectedContactIdFlow: StateFlow<Resource<ProcessCheckInResponse>?> = selectedContactIdState.asStateFlow()
    /**
     * Returns the mutable flow itself, so callers can write the answer that selectedContactIdFlow
     * publishes.
     */
    val selectedContactId: MutableStateFlow<Resource<ProcessCheckInResponse>?> get() = selectedContactIdState

    /**
     * Contact and emergency contact form. The init block sets it to a fresh ContactInfoState
     * again, and updateContactInfo merges form input into it and recomputes isInputValid.
     */
    val contactInfoState = MutableStateFlow(ContactInfoState())
    val contactInfoFlow: StateFlow<ContactInfoState> = contactInfoState
    /**
     * Set to an Error by submitContactInfoAPICall when saving the contact details fails.
     */
    val contactErrorState = MutableStateFlow<Resource<*>?>(null)

    val emergencyContactsState = MutableStateFlow<List<Country>>(emptyList())
    var contactsLiveData: LiveData<List<CountryListData>> = MutableLiveData(emptyList())

    /**
     * True while the review state carries confirmation data; it is set in updateReviewScreenData.
     */
    private val shouldShowConfirmationState = MutableStateFlow(false)
    val shouldShowConfirmationFlow: StateFlow<Boolean> = shouldShowConfirmationState

    /**
     * Set true by retrieveNextJourneyDetails once the manager reports all passengers checked in
     * and its passenger list is not empty.
     */
    val allPassengersCheckedInState = MutableStateFlow(false)

    val usScenarioState = MutableStateFlow(USScenarioViewState("", "", false, 0, false))
    val usScenarioFlow: StateFlow<USScenarioViewState> = usScenarioState.asStateFlow()

    /**
     * Reset before each booking fetch; hasUnpaidAncillaries reads its data when ancillaryResponse
     * has none.
     */
    val journeyResetState =
        MutableStateFlow<Resource<UnPaidAncillariesResponse>>(Resource.Reset())
    val journeyResetFlow: StateFlow<Resource<UnPaidAncillariesResponse>> = journeyResetState.asStateFlow()

    /**
     * Runs in declaration order, before the properties declared below this block are initialised.
     * fetchLabels touches only resourceKit and viewState, both of which are set above. The contact
     * form is reset here as well.
     */
    init {
        // Starts EmergencyContactsLoader for this view model in the view model scope as soon as
        // the view model is built.
        launchInViewModelScope { EmergencyContactsLoader(this@CheckInViewModel).load() }
        contactInfoState.value = ContactInfoState()
        viewModelScope.launch {
            fetchLabels()
        }
    }

    /**
     * Pax stepper data of the passenger being worked on. updateTravellerState rebuilds it after
     * each answer, and previousPassengerFlow is derived from it.
     */
    private val currentPassengerState = MutableStateFlow(CurrentPassengerData())
    val currentPassengerFlow: StateFlow<CurrentPassengerData> = currentPassengerState.asStateFlow()

    /**
     * Non-null while the review step is open; retrieveNextJourneyDetails and updateTravellerState
     * treat a non-null value as being in review.
     */
    val reviewScreenState = MutableStateFlow<ReviewScreenState?>(null)
    val reviewScreenFlow: StateFlow<ReviewScreenState?> = reviewScreenState.asStateFlow()

    /**
     * Passed with the current passenger to checkInManager.copyPassengerData for each passenger
     * that retrieveNextJourneyDetails passes over.
     */
    private val passengerListState =
        MutableStateFlow<List<DOTCheckInPresentationModel>>(ArrayList<DOTCheckInPresentationModel>())
    val passengerListFlow: StateFlow<List<DOTCheckInPresentationModel>> = passengerListState.asStateFlow()

    /**
     * Id of the step on screen: "" at first, a regulatory type such as "visa" while forms are
     * filled in, and "review" on the review step. updateTravellerState and advanceToNextSection
     * find the next step from this id's position in the sorted list of missing types.
     */
    val currentStepState = MutableStateFlow("")
    val currentStepFlow: StateFlow<String> = currentStepState.asStateFlow()

    /**
     * Journey dictionary. Its location map gives the country of a location code, and its
     * journeyElement map is searched for the selected traveller.
     */
    val journeyDictionaryState = MutableStateFlow<JourneyDictionary?>(null)
    val journeyDictionaryFlow: StateFlow<JourneyDictionary?> = journeyDictionaryState.asStateFlow()

    val visaInfoState = MutableStateFlow(VisaInfoViewState())
    val visaInfoFlow: StateFlow<VisaInfoViewState> = visaInfoState.asStateFlow()

    /**
     * Null until the first contact submission, then true during submitContactInfoAPICall and false
     * after it.
     */
    private val isSubmittingContactState = MutableStateFlow<Boolean?>(null)
    val isSubmittingContactFlow: StateFlow<Boolean?> = isSubmittingContactState.asStateFlow()
    /** Written by the collectors of the check-in calls while a call runs. */
    val isSubmittingContact: MutableStateFlow<Boolean?> get() = isSubmittingContactState
    /** Whether a check-in call runs, for the progress dialog of the passenger information cards. */
    val isLoadingFlow: StateFlow<Boolean> =
        isSubmittingContactState.map { it == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The ISO 2 to ISO 3 country codes, to read the country codes of a scanned document. */
    val countryIsoMap = MutableStateFlow<Map<String, String>?>(null)

    /** The type of document the scanner was started for; a scan of another type is refused. */
    val scanningDocumentType = MutableStateFlow<DocumentType?>(null)

    /** The passengers whose details were given before the current one, as the pax stepper shows them. */
    val previousPassengerFlow: StateFlow<List<PreviousPassengerData>> = currentPassengerState.map { current ->
        checkInManager?.passengersList.orEmpty()
            .filter { it.clearedStateBool && it.travellerIdStr != current.travellerIdStr }
            .map { PreviousPassengerData(it.travellerIdStr, it.journeyIdStr, it.initialsStr, it.fullNameStr, it.tierStr, it.tierColor, 1f) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The review step's passenger picker shows while the step carries passengers to pick from. */
    val reviewPaxSheetVisibleFlow: StateFlow<Boolean> = reviewScreenState.map { it?.previousPassengerList != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The contact details are asked of the first passenger being checked in; the others may take
     * the same contact. Null without a checkInManager.
     */
    fun shouldShowContactInfo(travellerId: String): Boolean? =
        checkInManager?.passengersList?.firstOrNull()?.travellerIdStr?.let { it == travellerId }

    /**
     * The states of each country, used to rebuild the destination address state list when the
     * country changes.
     */
    private val statesMappingState = MutableStateFlow<Map<String, String>?>(null)
    val statesMappingFlow: StateFlow<Map<String, String>?> = statesMappingState.asStateFlow()

    /**
     * Country code mapping used by localizedOptions and to turn a three-character country of
     * residence code back into the key whose value it matches.
     */
    private val countriesMappingState = MutableStateFlow<Map<String, String>?>(null)
    val countriesMappingFlow: StateFlow<Map<String, String>?> = countriesMappingState.asStateFlow()

    /**
     * The passenger that the forms and requests refer to. It is set by retrieveNextJourneyDetails
     * and updateReviewScreenData and read by most request builders.
     */
    var selectedTravellerId: String = ""
    /**
     * Journey of the selected passenger, set together with selectedTravellerId.
     */
    var selectedJourneyId: String = ""

    /** The passengers to seat on each flight, by flight id, after the process check-in call. */
    val pendingSelections = LinkedHashMap<String, Any>()
    /**
     * Five Compose booleans, reset by clearSelectionStates. setSelectionState takes an index from
     * 0 to 4; any other index throws IndexOutOfBoundsException.
     */
    private val selectionStatesState = MutableStateFlow<List<MutableState<Boolean>>>(
        listOf(
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(false)
        )
    )
    val selectionStatesFlow: StateFlow<List<MutableState<Boolean>>> = selectionStatesState

    /**
     * Records the confirm click, then hands journeyId and isPreConfirm to
     * CheckInViewModelProcessCheckIn in the view model scope. The analytics event and the check-in
     * run as separate coroutines.
     */
    fun processCheckIn(journeyId: String, isPreConfirm: Boolean = false) {
        sendAdobeAnalytics(
            AdobeTrackActionModel(linkName = AdobeEventName.CONFIRM_BUTTON_CLICK.eventName)
        )
        launchInViewModelScope { CheckInViewModelProcessCheckIn(this@CheckInViewModel, journeyId, isPreConfirm).invoke() }
    }

    /**
     * Stores an answer on a passenger and moves the step. The answer's data is saved as JSON as
     * the passenger's recent response, the manager works out from it what is still missing, and
     * the clear state and pax stepper data are refreshed. With isNext the step advances; otherwise
     * it returns to personal details. updateReviewScreenData overwrites the step after reaching
     * this through handleRegulatoryDetailsResponse.
     */
    internal fun updateTravellerState(
        travelerId: String,
        response: Resource<*>,
        isNext: Boolean
    ) {
        val currentStepId = "personalDetails"

        if ("".length > 0) {
            currentStepState.value = ""
        } else {
            // Saved before the lookup below, which reads the passenger's recentResponseStr back
            // from the manager.
            checkInManager?.updateRecentResponse(travelerId, Gson().toJson(response.data))
            val arrivalCountry = resolveArrivalCountry(
                checkInManager?.journey,
                journeyDictionaryFlow.value?.location
            )
            val pax = checkInManager?.getPassenger(travelerId)
            val recentJson = pax?.recentResponseStr
            // A triple whose first part holds the missing detail types, whose second part holds
            // more types that are merged with them, and whose third part is the clear state given
            // to updateClearState. It is null without a manager or without a stored response.
            val regulatoryResult = if (recentJson != null && checkInManager != null) {
                checkInManager?.getMissingRegulatoryAndStatus(
                    recentJson,
                    frequentFlyerFlow.value,
                    findPassengerType(),
                    arrivalCountry
                )
            } else null

            if (regulatoryResult != null) {
                checkInManager?.updateClearState(travelerId, regulatoryResult.third)
            }

            // Read again after updateClearState, so the stepper data reflects the refreshed
            // passenger. The ids come from the selected passenger, not from travelerId.
            val updatedPax = checkInManager?.getPassenger(travelerId)
            currentPassengerState.value = CurrentPassengerData(
                selectedTravellerId,
                selectedJourneyId,
                updatedPax?.initialsStr ?: "",
                updatedPax?.fullNameStr ?: "",
                updatedPax?.tierStr ?: "",
                updatedPax?.tierColor ?: "",
                1.0f
            )

            if (isNext && regulatoryResult != null) {
                val missingCodes = regulatoryResult.first
                val passportCodes = regulatoryResult.second
                // The step just sent is no longer missing in the answer: it keeps its place in the
                // order, so the step after it is found.
                val combinedCodes = missingCodes + passportCodes + currentStepState.value

                // Copied into an ArrayList so the visa steps can be removed in place through
                // subList below.
                val updatedSortedList = ArrayList(
                    CheckInHelper.getSortedRegulatoryTypes(combinedCodes)
                )
                // Worked example: with the sorted list [personalDetails, visa, destinationAddress]
                // and current step visa, currentIndex is 1 and the step becomes
                // destinationAddress. With current step destinationAddress, index 2 is last, so
                // the next passenger is loaded and the step stays on destinationAddress.
                val currentIndex = updatedSortedList.indexOf(currentStepState.value)

                // With the visa deferred, the visa and country entry steps after the current one
                // are dropped, so the sequence never stops on them and currentIndex stays valid.
                if (isVisaSkipped(selectedTravellerId) == true) {
                    // subList is a view of updatedSortedList, so removeAll on it removes the
                    // entries from the list itself. Example: [personalDetails, visa,
                    // countryEntryDocument, destinationAddress] at index 0 becomes
                    // [personalDetails, destinationAddress].
                    updatedSortedList.subList(currentIndex + 1, updatedSortedList.size)
                        .removeAll(listOf("visa", "countryEntryDocument"))
                }

                // Move to the entry after the current step. When the current step is last, the
                // next passenger is loaded and the step id stays on the current entry; when it is
                // not found (no longer missing), the step falls back to personal details. An answer
                // to the review ends it, and the form keeps the step the review went back to.
                val nextId = if (currentIndex != -1 && currentIndex + 1 < updatedSortedList.size) {
                    updatedSortedList[currentIndex + 1]
                } else {
                    // Read before retrieveNextJourneyDetails, which leaves the review by setting
                    // reviewScreenState to null.
                    val inReview = reviewScreenState.value != null
                    retrieveNextJourneyDetails()
                    // Outside review, getOrNull(-1) yields null when the current step was not
                    // found, and the next line then falls back to personal details.
                    if (inReview) currentStepState.value else updatedSortedList.getOrNull(currentIndex)
                }

                currentStepState.value = nextId ?: currentStepId
            } else {
                // Without isNext, or without a regulatory result, the step returns to personal
                // details.
                currentStepState.value = currentStepId
            }
        }
    }

    /**
     * Launches the tracking in the view model scope and returns at once; a map given here travels
     * with the action model and the check-in event.
     */
    fun sendAdobeAnalytics(
        trackActionModel: AdobeTrackActionModel,
        adobeEventCheckIn: AdobeEventCheckIn = AdobeEventCheckIn(),
        map: Map<String, Any?>? = null
    ) {
        viewModelScope.launch {
            CheckInViewModelSendAdobeAnalytics(false, adobeEventCheckIn, null, null, this@CheckInViewModel, map, trackActionModel).invoke()
        }
    }

    /**
     * Reports a page view. The current page name becomes the previous one, the new name becomes
     * current, and the event name comes from currentAdobeEvent. The page data holds the view
     * state's PNR and trips data, nested with the origin and destination.
     */
    fun trackPageName(
        pageName: String,
        origin: String? = viewState.value.originAirportCode,
        destination: String? = viewState.value.destinationAirportCode
    ) {
        // The default origin and destination are read from the view state at call time.
        val additionalData = buildPageData().toNestedMap(origin, destination)
        adobePageTracker.previousPageName = adobePageTracker.currentPageName
        adobePageTracker.currentPageName = pageName
        adobePageTracker.eventName = currentAdobeEvent
        adobeEventTracker.trackPageView(additionalData)
        if (currentAdobeEvent == AdobeEventName.CHECKIN_SUCCESS.eventName) {
            currentAdobeEvent = AdobeEventName.PAGE_VIEW.eventName
        }
    }

    /**
     * A null request sends nothing. The answer is collected by AddSsrCollector, and when the
     * repository returns a null flow nothing is collected.
     */
    internal suspend fun addSSR(request: AddSsrRequest?) {
        if (request == null) return
        manageJourneyRepository.addSsrDetails(request)?.collect(AddSsrCollector(this))
    }

    /**
     * Suspends until the repository flow completes, and each emission goes to
     * ProcessCheckInCollector.
     */
    suspend fun callProcessCheckInApi(journeyId: String, isPreConfirm: Boolean) {
        manageJourneyRepository.processCheckIn(journeyId, isPreConfirm)?.collect(ProcessCheckInCollector(this))
    }

    internal suspend fun deleteSSR(state: CheckInViewState) {
        // Without a manager or a request nothing is sent. The state names the flight; the SSR
        // code and service id are not kept, so they are passed as "".
        val manager = checkInManager ?: return
        val request = manager.createDeleteSsrRequest(
            selectedTravellerId,
            "",
            state.flightIdTrip ?: "",
            ""
        ) ?: return
        manageJourneyRepository.deleteSsrDetails(request)?.collect(DeleteSsrCollector(this))
    }

    /**
     * Reads each label from the resource kit, using "" for a missing one, and replaces the whole
     * texts map of the view state in one update.
     */
    suspend fun fetchLabels() {
        val labels = mapOf(
            "confirm" to (resourceKit.getLabel("confirm") ?: ""),
            "select_all" to (resourceKit.getLabel("select_all") ?: ""),
            "deselect_all" to (resourceKit.getLabel("deselect_all") ?: ""),
            "not_checked_in" to (resourceKit.getLabel("not_checked_in") ?: ""),
            "already_checked_in" to (resourceKit.getLabel("already_checked_in") ?: ""),
            "with_infant" to (resourceKit.getLabel("with_infant") ?: ""),
            "boarding_pass" to (resourceKit.getLabel("boarding_pass") ?: ""),
            "scan_valid_document" to (resourceKit.getLabel("scan_valid_document") ?: ""),
            "unable_to_scan" to (resourceKit.getLabel("unable_to_scan") ?: ""),
            "dot_boarding_pass_collect_at_checkin_counter" to
                (resourceKit.getLabel("dot_boarding_pass_collect_at_checkin_counter") ?: ""),
            "meet_agent_at_airport_counter" to (resourceKit.getLabel("meet_agent_at_airport_counter") ?: ""),
            "Ineligible_for_online_checkin" to (resourceKit.getLabel("Ineligible_for_online_checkin") ?: "")
        )
        viewState.update { it.copy(texts = labels) }
    }

    /**
     * Sends a check-in success action for the given location through sendAdobeAnalytics.
     */
    fun trackCheckInSuccess(linkLocation: AdobeLinkLocation) {
        sendAdobeAnalytics(
            AdobeTrackActionModel(
                eventName = AdobeEventName.CHECKIN_SUCCESS.eventName,
                linkName = AdobeLinkName.CHECKIN_SUCCESS.value,
                linkLocation = linkLocation.value
            )
        )
    }

    /**
     * Saves the contact details and lets SubmitContactInfoForReviewCollector handle each emission.
     * Unlike submitContactInfoAPICall, it sets no busy flag and returns nothing.
     */
    suspend fun submitContactInfoForReview(
        journeyId: String,
        contactInfo: List<ContactInformation>
    ) {
        manageJourneyRepository.saveContactInformation(journeyId, contactInfo)?.collect(SubmitContactInfoForReviewCollector(this))
    }

    /**
     * Same pattern for frequent-flyer details; the traveller id goes to the collector, not to the
     * repository call.
     */
    suspend fun submitFrequentFlyerForReview(
        travelerId: String,
        journeyId: String,
        request: FrequentFlyerRequest
    ) {
        manageJourneyRepository.submitFrequentFlyerDetails(journeyId, request)?.collect(SubmitFrequentFlyerForReviewCollector(this, travelerId))
    }

    /**
     * Works out, for each traveller of the journey's services, whether a service description
     * contains "REGULA" in any letter case. A traveller with several services gets the value of
     * the last one listed, and services without a traveller id are left out. The whole map
     * replaces areSsrFlagsSet.
     */
    fun updateRegulatoryFlags() {
        val flagsMap = LinkedHashMap<String, Boolean>()
        checkInManager?.journey?.services?.forEach { service ->
            val containsRegulatory = service.descriptions
                ?.any { it.content?.contains("REGULA", ignoreCase = true) == true } == true

            service.travelerId?.let { flagsMap[it] = containsRegulatory }
        }
        viewState.value = viewState.value.copy(areSsrFlagsSet = flagsMap)
    }

    /**
     * Country of the first departure in the manager's sorted flight order, looked up in the
     * location dictionary. It returns null with no dictionary, no flights, no manager, or a
     * location code that is not in the dictionary.
     */
    fun resolveDepartureCountry(
        journey: Journey?,
        locationDictionary: Map<String, LocationDictionary>?
    ): String? {
        val firstFlight = journey?.flights
            ?.let { checkInManager?.getSortedFlightForJourney(it) }
            ?.firstOrNull()

        val departureLocationKey = firstFlight?.departure?.locationCode
        if (locationDictionary == null) return null
        return departureLocationKey?.let { locationDictionary[it] }?.countryCode
    }

    /**
     * Builds the emergency contact part of a regulatory request, from emergencyContact when the
     * form says the same contact applies and from the form's emergency fields otherwise. A phone
     * entry with its number, name, country code and dial prefix all filled is added and nothing is
     * declined; any blank field drops the entry and declines "emergencyContact" instead.
     */
    fun buildEmergencyContact(): EmergencyContact {
        val detailsToDecline = ArrayList<String>()
        val contactDetails = contactInfoState.value

        val emergencyContactRequest = if (contactDetails.isSameContact) {
            EmergencyContact(
                detailsToAdd = listOf(
                    DetailsToAdd(
                        phoneNumber = PhoneNumber(
                            purpose = "emergencyContact",
                            countryCode = emergencyContact.countryCode,
                            number = emergencyContact.phoneNumber,
                            countryPhoneExtension = emergencyContact.countryDialingCode,
                            name = Name(lastName = emergencyContact.emergencyContactName)
                        )
                    )
                ),
                detailsToDecline = detailsToDecline
            )
        } else {
            EmergencyContact(
                detailsToAdd = listOf(
                    DetailsToAdd(
                        phoneNumber = PhoneNumber(
                            purpose = "emergencyContact",
                            countryCode = contactDetails.emergencySelectedCountryCode,
                            number = contactDetails.emergencyMobileNumber,
                            countryPhoneExtension = contactDetails.emergencySelectedCountryPhonePrefix,
                            name = Name(
                                lastName = contactDetails.emergencyFullName
                            )
                        )
                    )
                ),
                detailsToDecline = detailsToDecline
            )
        }

        // detailsToAdd holds exactly one entry at this point in both branches above, so the check
        // on its fields decides between adding and declining.
        if (emergencyContactRequest.detailsToAdd.isNotEmpty()) {
            val phoneNumber = emergencyContactRequest.detailsToAdd.firstOrNull()?.phoneNumber
            if (!phoneNumber?.number.isNullOrBlank()
                && !phoneNumber?.name?.lastName.isNullOrBlank()
                && !phoneNumber?.countryCode.isNullOrBlank()
                && !phoneNumber?.countryPhoneExtension.isNullOrBlank()
            ) {
                emergencyContactRequest.detailsToDecline = ArrayList()
            } else {
                detailsToDecline.add("emergencyContact")
                emergencyContactRequest.detailsToAdd = ArrayList()
                // The request now holds the local list itself, so the removal below changes the
                // request too.
                emergencyContactRequest.detailsToDecline = detailsToDecline
            }
        } else {
            detailsToDecline.add("emergencyContact")
            emergencyContactRequest.detailsToDecline = detailsToDecline
        }

        // When the form has an emergency name and number, "emergencyContact" is taken out of the
        // decline list. Example: a name and number are typed but the country code is blank; the
        // entry is dropped above, and this removal leaves the request with nothing to add and
        // nothing declined.
        if (contactDetails.emergencyFullName.length > 0 && contactDetails.emergencyMobileNumber.length > 0) {
            detailsToDecline.remove("emergencyContact")
        }

        return emergencyContactRequest
    }

    /**
     * Starts a fresh booking lookup. The journey data shows Loading, the cached flags are dropped
     * and the unpaid ancillaries answer is reset before JourneyDataCoroutine runs with the name
     * and order id.
     */
    fun getJourneyData(lastName: String, orderId: String) {
        journeyDataState.value = Resource.Loading()
        cachedResponses.clear()
        journeyResetState.value = Resource.Reset()
        launchInViewModelScope { JourneyDataCoroutine(this@CheckInViewModel, lastName, orderId).run() }
    }

    /**
     * Key of the first journey element whose traveller is the selected one, or null when there is
     * no such element or no dictionary.
     */
    fun findSelectedJourneyElementKey(): String? {
        return journeyDictionaryState.value
            ?.journeyElement
            ?.entries
            ?.find { it.value.travelerId == selectedTravellerId }
            ?.key
    }

    /**
     * The extension is imported under another name because a call to getUnpaid inside this class
     * would resolve to this member, which takes precedence over an extension, and would call
     * itself.
     */
    fun getUnpaid(journeyId: String) {
        launchInViewModelScope { loadUnpaid(journeyId) }
    }

    /**
     * Null without a manager; callers compare the result with true, so null counts as not skipped.
     */
    fun isVisaSkipped(travellerId: String): Boolean? {
        return checkInManager?.isVisaSkipped(travellerId)
    }

    /**
     * An accepted or partially accepted check-in goes on, in a coroutine, to the other
     * handleProcessCheckInResponse overload, which gets the callback. Anything else, including
     * null flags, calls back with CONFIRMATION at once.
     */
    fun handleProcessCheckInResponse(
        response: Resource.Success<ProcessCheckInResponse>,
        function: (ProcessCheckInFlow) -> Unit
    ) {
        val isAccepted =
            response.data?.data?.isAccepted

        val isPartiallyAccepted =
            response.data?.data?.isPartial

        val shouldGoToAncillaries =
            isAccepted == true || isPartiallyAccepted == true

        if (shouldGoToAncillaries) {
            viewModelScope.launch { handleProcessCheckInResponse(function, response) }
        } else {
            function(ProcessCheckInFlow.CONFIRMATION)
        }
    }

    /**
     * Unpaid services or seats mean yes. The ancillary answer decides whenever it has unpaid data,
     * even if both of its lists are empty; only when it has none is the journey reset answer
     * consulted, and with no data there the result is false.
     */
    fun hasUnpaidAncillaries(): Boolean {
        val unpaidData = ancillaryResponse?.unpaid?.data
        if (unpaidData != null) {
            return unpaidData.services?.isNotEmpty() == true ||
                unpaidData.seats?.isNotEmpty() == true
        }
        val fallbackData = journeyResetFlow.value.data?.data ?: return false
        return fallbackData.services?.isNotEmpty() == true ||
            fallbackData.seats?.isNotEmpty() == true
    }

    /**
     * Moves to the step after the current one without a new answer, using the passenger's stored
     * response. Unlike updateTravellerState, it does not add the current step to the list, so a
     * current step that is no longer missing gives index -1; the next passenger is then loaded and
     * the step falls back to personal details. Example: with sorted [personalDetails, visa] and
     * current step personalDetails, the step becomes visa.
     */
    fun advanceToNextSection() {
        val arrivalCountry = resolveArrivalCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )

        val passengerData = checkInManager?.getPassenger(selectedTravellerId)
        val regulatoryResult = passengerData?.recentResponseStr?.let {
            checkInManager?.getMissingRegulatoryAndStatus(
                it,
                frequentFlyerFlow.value,
                findPassengerType(),
                arrivalCountry
            )
        }

        val nextStep = if (regulatoryResult != null) {
            val missingCodes = regulatoryResult.first
            val passportCodes = regulatoryResult.second
            val currentStepId = currentStepState.value
            val combinedCodes = missingCodes + passportCodes

            val sortedTypes = CheckInHelper.getSortedRegulatoryTypes(combinedCodes)
            val currentIndex = sortedTypes.indexOf(currentStepId)

            if (currentIndex != -1 && currentIndex + 1 < sortedTypes.size) {
                sortedTypes[currentIndex + 1]
            } else {
                // Reached when the current step is last or not in the list; this loads the next
                // passenger, or leaves the review when one is open.
                retrieveNextJourneyDetails()

                sortedTypes.getOrNull(currentIndex)
            }
        } else {
            "personalDetails"
        }

        currentStepState.value = nextStep ?: "personalDetails"
    }

    /**
     * True only when the traveller's visa is deferred and every missing detail is one that may be
     * given later. An empty missing list passes all(), so it gives true; a null list, no stored
     * response or no deferred visa gives false. Example: missing [visa, emergencyContact] gives
     * true, and [visa, passport] gives false.
     */
    fun canSkipMissingDetails(travellerId: String): Boolean {
        val arrivalCountry = resolveArrivalCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )
        val regulatoryResult = checkInManager?.getPassenger(travellerId)?.recentResponseStr?.let {
            checkInManager?.getMissingRegulatoryAndStatus(
                it,
                frequentFlyerFlow.value,
                findPassengerType(),
                arrivalCountry
            )
        }

        if (isVisaSkipped(travellerId) == true && regulatoryResult != null) {
            val missingDetails = regulatoryResult.first
            if (missingDetails != null) {
                // Only details that may be provided later are still missing
                return missingDetails.all { item ->
                    item == "visa" ||
                        item == "_permanentResidentCard" ||
                        item == "countryEntryDocument" ||
                        item == "redressNumber" ||
                        item == "knownTravelerNumber" ||
                        item == "frequentFlyerDetails" ||
                        item == "emergencyContact"
                }
            }
        }
        return false
    }

    /**
     * Sends the action with a map of the stored regulatory details from regulatoryDetailsState.
     * Fields are gathered only when the request has details to add and the state holds data with
     * stored details. If an exception is thrown, it is printed and the action is still sent from
     * finally, with the normalised map or, when normalizeMap returns null, without a map.
     */
    fun trackRegulatoryDetails(
        trackActionModel: AdobeTrackActionModel,
        request: RegulatoryDetailsRequest?
    ) {
        val trackMap = LinkedHashMap<String, Any?>()
        try {
            val regulatoryData = regulatoryDetailsState.value?.data?.data
            val personalDetails = regulatoryDetailsState.value?.data?.data?.storedDetails?.find {
                it.personalDetails != null
            }?.personalDetails

            if (request?.detailsToAdd.isNullOrEmpty()) {
                Timber.d("detailsToAdd is either null or empty.")
            } else {
                val storedDetails = regulatoryData?.storedDetails

                if (regulatoryData != null && storedDetails != null) {

                    if (personalDetails != null) {
                        trackMap["personalDetails"] = personalDetails
                    }

                    regulatoryData.missingDetails?.let {
                        if (it.isNotEmpty()) {
                            trackMap["missingDetails"] = it
                        }
                    }

                    if (request?.detailsToAdd?.firstOrNull() != null) {
                        val documentList = storedDetails.mapNotNull { it.document }
                        if (documentList.isNotEmpty()) {
                            trackMap["documents"] = documentList
                        }

                        // Put even when no stored detail has a phone number, so the key is present
                        // with a null value; the address entry below works the same way.
                        trackMap["emergencyContact"] = storedDetails.firstOrNull {
                            it.phoneNumber != null
                        }?.phoneNumber

                        trackMap["address"] = storedDetails.firstOrNull { it.address != null }?.address
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The map is copied into a LinkedHashMap<Any?, Any?> for normalizeMap, and its keys
            // are turned back into strings for the analytics call.
            val normalizedMap = AppUtils.normalizeMap(LinkedHashMap<Any?, Any?>(trackMap))
            if (normalizedMap != null) {
                sendAdobeAnalytics(trackActionModel, map = normalizedMap.entries.associate { it.key.toString() to it.value })
            } else {
                sendAdobeAnalytics(trackActionModel)
            }
        }
    }

    /**
     * Clears the validation message and the scan result while keeping the scan and entry options.
     */
    fun resetTravelDocumentState() {
        validationErrorState.value = null
        travelDocumentState.update {
            travelDocumentFlow.value.copy(scanResult = null)
        }
    }

    /**
     * Only passport and visa documents are removed from the selected traveller; other types are
     * ignored.
     */
    fun removeDocument(documentType: DocumentType) {
        if (documentType == DocumentType.PASSPORT) {
            checkInManager?.removePassportDocument(selectedTravellerId)
        }

        if (documentType == DocumentType.VISA) {
            checkInManager?.removeVisaDocument(selectedTravellerId)
        }
    }

    /**
     * Sets each Compose selection state to false in place. The list itself is not replaced, so the
     * flow emits nothing and readers see the change through Compose state.
     */
    fun clearSelectionStates() {
        val selectionStates = selectionStatesState.value
        for (mutableState in selectionStates) {
            mutableState.value = false
        }
    }

    /** The booking the check-in screens were opened for. */
    fun updateViewStateStrings(
        recordLocator: String?,
        lastName: String?,
        flightId: String?,
    ) {
        viewState.update { currentState ->
            currentState.copy(
                recordLocator = recordLocator,
                lastName = lastName,
                flightId = flightId
            )
        }
    }

    /**
     * Saves the contact details and waits for the first emission that is not Loading. A Success is
     * returned; an Error sets contactErrorState and returns null, and so does any other result or
     * a null flow. isSubmittingContact is true meanwhile and is set false in finally, also when
     * the call throws or is cancelled.
     */
    suspend fun submitContactInfoAPICall(
        journeyId: String,
        contactInfo: List<ContactInformation>
    ): Resource.Success<*>? {
        isSubmittingContactState.value = true
        // The analytics action is sent before the save, with the contact list given as both
        // arguments of the request.
        trackRegulatoryDetails(
            trackActionModel = AdobeTrackActionModel(
                linkName = AdobeEventName.CONFIRM_BUTTON_CLICK.eventName
            ),
            request = RegulatoryDetailsRequest(contactInfo, contactInfo)
        )
        try {
            // firstOrNull stops collecting after the first non-Loading emission, so later
            // emissions of the flow are not seen.
            val resource = manageJourneyRepository.saveContactInformation(journeyId, contactInfo)?.firstOrNull { it !is Resource.Loading<*> }
            return when (resource) {
                is Resource.Success -> resource
                is Resource.Error -> {
                    contactErrorState.value = Resource.Error<Any>("An error occurred")
                    null
                }
                else -> null
            }
        } finally {
            isSubmittingContactState.value = false
        }
    }

    /**
     * A null contact sends nothing; otherwise the call runs in the view model scope.
     */
    fun submitEmergencyInformationData(
        journeyId: String,
        travelerId: String,
        contact: EmergencyContact?
    ) {
        if (contact == null) return
        launchInViewModelScope { submitEmergencyInformationDataCall(journeyId, travelerId, contact) }
    }

    /**
     * Builds the request from the frequent-flyer form and the selected ids, read now so that a
     * passenger change before the coroutine runs does not alter the request.
     */
    fun submitFrequentFlyerAPICALL() {
        val journeyId = selectedJourneyId
        val travelerId = selectedTravellerId
        val currentFrequentFlyerState = frequentFlyerFlow.value
        val frequentFlyerRequest = FrequentFlyerRequest(
            travelerId,
            currentFrequentFlyerState.frequentFlyerCardNumber,
            currentFrequentFlyerState.selectedAirlineCode.code
        )
        launchInViewModelScope { submitFrequentFlyerApiCall(journeyId, frequentFlyerRequest) }
    }

    /**
     * Builds the regulatory request for one step and submits it for the selected passenger. Steps
     * with nothing to send move on at once: a deferred visa, or blank redress and known traveller
     * numbers. Invalid US scenario input returns without sending or moving, and an id not listed
     * here sends nothing.
     */
    fun requestComponentDetails(liveComponent: String) {
        val currentTravellerId = selectedTravellerId
        val currentJourneyId = selectedJourneyId
        val passengerName = checkInManager?.getPassenger(currentTravellerId)?.name
        var request: RegulatoryDetailsRequest? = null
        when (liveComponent) {
            "personalDetails", "identityCard", "passport" -> {
                // The tab in currentComponentState, not liveComponent, picks between the passport
                // data and the identity card data.
                request = checkInManager?.getRegulatoryDetailsRequest(
                    currentComponentState.value,
                    passengerInfoFlow,
                    identityCardFlow,
                    passengerName
                )
            }

            "residentAlienCard", "permanentResidentCard" -> {
                request = checkInManager?.getRegulatoryDetailsRequestForGreenCard(
                    greenCardFlow,
                    passengerName
                )
            }

            "visa" -> {
                val visaState = visaInfoFlow
                if (visaState.value.provideVisaInformationLater) {
                    advanceToNextSection()
                    return
                }
                request = checkInManager?.getRegulatoryDetailsRequestForVisa(visaState, passengerName)
            }

            "redressNumber", "knownTravelerNumber" -> {
                if (usScenarioFlow.value.redressNumber.isBlank() &&
                    usScenarioFlow.value.knownTravelerNumber.isBlank()
                ) {
                    advanceToNextSection()
                    return
                }
                if (!UsScenariosCardHelper.isInputValid(usScenarioFlow.value)) {
                    return
                }
                request = checkInManager?.getRegulatoryDetailsRequestForUsScenarios(usScenarioFlow)
            }

            "destinationAddress" -> {
                request = checkInManager?.getRegulatoryDetailsRequestForDestinationAddress(destinationAddressFlow)
            }

            "countryOfResidence" -> {
                val countryFlow = countryOfResidenceFlow
                // A three-character code is replaced, before the request is built, by the key
                // whose value equals it. countryFlow is the live flow, so the request sees the
                // replaced code; with no matching entry the code becomes "".
                if (countryFlow.value.countryOfResidenceCode.length == 3) {
                    val countryCode =
                        countriesMappingFlow.value.orEmpty()
                            .entries
                            .find { (_, code) ->
                                code == countryFlow.value.countryOfResidenceCode
                            }
                            ?.key
                    updateCountryOfResidence(
                        countryFlow.value.copy(
                            countryOfResidenceCode = countryCode ?: ""
                        )
                    )
                }
                request = checkInManager?.getRegulatoryDetailsRequestForCountryOfResidence(countryFlow)
            }
        }

        if (request != null) {
            submitJourneyDetailsAPICALL(currentJourneyId, currentTravellerId, request)
        }
    }

    /**
     * Reports the confirm click with the request's details first, then sends the request in the
     * view model scope.
     */
    fun submitJourneyDetailsAPICALL(
        journeyId: String,
        travelerId: String,
        request: RegulatoryDetailsRequest
    ) {
        trackRegulatoryDetails(
            trackActionModel = AdobeTrackActionModel(
                linkName = AdobeEventName.CONFIRM_BUTTON_CLICK.eventName
            ),
            request = request
        )
        launchInViewModelScope { submitJourneyDetailsApiCall(journeyId, travelerId, request) }
    }

    /**
     * Builds one combined request from every form of the review plus the emergency contact, and
     * sends it with the frequent-flyer request and the record locator ("" when there is none). The
     * country of residence code is converted first, as in requestComponentDetails.
     */
    fun submitReviewJourneyDetails() {
        val currentTravellerId = selectedTravellerId
        val currentJourneyId = selectedJourneyId
        val passengerName = checkInManager?.getPassenger(currentTravellerId)?.name
        val currentFrequentFlyerState = frequentFlyerFlow.value
        val frequentFlyerRequest = FrequentFlyerRequest(
            currentTravellerId,
            currentFrequentFlyerState.frequentFlyerCardNumber,
            currentFrequentFlyerState.selectedAirlineCode.code
        )
        val currentCountryOfResidenceFlow = countryOfResidenceFlow
        if (currentCountryOfResidenceFlow.value.countryOfResidenceCode.length == 3) {
            val countryCode =
                countriesMappingFlow.value.orEmpty()
                    .entries
                    .find { (_, code) ->
                        code == currentCountryOfResidenceFlow.value.countryOfResidenceCode
                    }?.key
            updateCountryOfResidence(
                currentCountryOfResidenceFlow.value.copy(
                    countryOfResidenceCode = countryCode ?: ""
                )
            )
        }
        // buildEmergencyContact runs here, so the contact is read from the form at submission
        // time.
        val combinedRegulatoryRequest = checkInManager?.getRegulatoryDetailsRequestForReview(
            passengerName,
            reviewScreenFlow,
            passengerInfoFlow,
            identityCardFlow,
            visaInfoFlow,
            usScenarioFlow,
            greenCardFlow,
            destinationAddressFlow,
            currentCountryOfResidenceFlow,
            buildEmergencyContact()
        )
        launchInViewModelScope {
            submitReviewJourneyDetails(
                currentFrequentFlyerState,
                viewStateFlow.value.recordLocator.orEmpty(),
                currentJourneyId,
                frequentFlyerRequest,
                combinedRegulatoryRequest
            )
        }
    }

    /**
     * Calls the imported extension under its alias; under its own name, the call would resolve to
     * this member.
     */
    fun toggleSelectAll(selectAll: Boolean) {
        launchInViewModelScope { toggleAllPassengers(selectAll) }
    }

    /**
     * Aliased for the same reason as toggleSelectAll.
     */
    fun toggleUserSelection(travellerId: String, isSelected: Boolean) {
        launchInViewModelScope { togglePassenger(travellerId, isSelected) }
    }

    /**
     * Bumps the validation counter of the step's form, so each call yields a state that differs
     * from the last one and observers run validation again. Personal details bumps both the
     * passport and identity card counters; an id not listed here changes nothing.
     */
    fun incrementValidationCount(validationComponent: String) {
        when (validationComponent) {
            "personalDetails" -> {
                passengerInfoState.value = passengerInfoState.value.copy(
                    triggerValidation = passengerInfoState.value.triggerValidation + 1
                )
                identityCardState.value = identityCardState.value.copy(
                    triggerIdCardValidation = identityCardState.value.triggerIdCardValidation + 1
                )
            }

            "residentAlienCard", "permanentResidentCard" -> {
                greenCardState.value = greenCardState.value.copy(
                    triggerValidation = greenCardState.value.triggerValidation + 1
                )
            }

            "redressNumber", "knownTravelerNumber" -> {
                usScenarioState.value = usScenarioState.value.copy(
                    triggerValidation = usScenarioState.value.triggerValidation + 1
                )
            }

            "countryOfResidence" -> {
                countryOfResidenceState.value = countryOfResidenceState.value.copy(
                    triggerValidation = countryOfResidenceState.value.triggerValidation + 1
                )
            }

            "visa" -> {
                visaInfoState.value = visaInfoState.value.copy(
                    triggerValidation = visaInfoState.value.triggerValidation + 1
                )
            }

            "destinationAddress" -> {
                destinationAddressState.value = destinationAddressState.value.copy(
                    triggerValidation = destinationAddressState.value.triggerValidation + 1
                )
            }
        }
    }

    /**
     * true resets the counter to 0, and false increments it. Example: with the counter at 2, false
     * gives 3, then true gives 0.
     */
    fun setEmergencyValidationTrigger(trigger: Boolean) {
        contactInfoState.update { state ->
            state.copy(
                triggerEmergencyContactInfoValidation =
                    if (trigger) 0
                    else contactInfoFlow.value.triggerEmergencyContactInfoValidation + 1
            )
        }
    }

    /**
     * Whether the traveller's boarding pass button shows (a digital pass). The map is copied, so
     * each update emits a new map instance instead of changing the old one.
     */
    fun setTravellerSelected(travellerId: String, isSelected: Boolean) {
        // Example: {T1: true} with (T2, false) becomes {T1: true, T2: false}, and setting T1 again
        // overwrites its entry.
        viewState.update { state ->
            val selectedTravellers = state.bpButtonVisibility.toMutableMap()
            selectedTravellers[travellerId] = isSelected
            state.copy(bpButtonVisibility = selectedTravellers)
        }
    }

    /** Whether the select-all header offers "select all". */
    fun updateSelectText(isSelectText: Boolean) {
        viewState.update { it.copy(isSelectText = isSelectText) }
    }

    /** The select-all header's current text. */
    fun selectAllText(textType: TextType) {
        viewState.update { it.copy(previousTextType = textType) }
    }

    /**
     * Over the passengers who can still be checked in: whether any is selected, and whether none
     * is.
     */
    fun getSelectionState(sections: List<TravellerSection<DOTCheckInPresentationModel>>): Pair<Boolean, Boolean> =
        selectionState(sections.filter { it.status == PaxStatus.NOT_CHECKED_IN && !it.isIneligible })

    /** The same over the checked-in passengers, for the cancel check-in screen. */
    fun getSelectionStateCancelCheckIn(sections: List<TravellerSection<DOTCheckInPresentationModel>>): Pair<Boolean, Boolean> =
        selectionState(sections.filter { it.isCheckedInTitle })

    /**
     * Any passenger selected gives (true, false); none, including no passengers at all, gives
     * (false, true).
     */
    private fun selectionState(sections: List<TravellerSection<DOTCheckInPresentationModel>>): Pair<Boolean, Boolean> {
        val items = sections.flatMap { it.items }
        val anySelected = items.any { it.isPassengerSelected }
        return anySelected to !anySelected
    }

    /**
     * Copies every form field from the input and keeps the other fields of the current state;
     * isInputValid is computed on the input.
     */
    fun updateContactInfo(contactInfoState: ContactInfoState) {
        this.contactInfoState.update { state ->
            state.copy(
                fullName = contactInfoState.fullName,
                emailAddress = contactInfoState.emailAddress,
                mobileNumber = contactInfoState.mobileNumber,
                selectedCountryCode = contactInfoState.selectedCountryCode,
                selectedCountryPhonePrefix = contactInfoState.selectedCountryPhonePrefix,
                isSameContact = contactInfoState.isSameContact,
                emergencyFullName = contactInfoState.emergencyFullName,
                emergencyMobileNumber = contactInfoState.emergencyMobileNumber,
                emergencySelectedCountryCode = contactInfoState.emergencySelectedCountryCode,
                emergencySelectedCountryPhonePrefix = contactInfoState.emergencySelectedCountryPhonePrefix,
                firstName = contactInfoState.firstName,
                isInputValid = ContactInformationCardHelper.isInputValid(contactInfoState)
            )
        }
    }

    /**
     * An empty preferred country list is filled with defaultOptions, which can itself be empty.
     */
    fun updateCountryOfResidence(countryOfResidenceViewState: CountryOfResidenceViewState) {
        countryOfResidenceState.update { state ->
            state.copy(
                countryOfResidence = countryOfResidenceViewState.countryOfResidence,
                countryOfResidenceCode = countryOfResidenceViewState.countryOfResidenceCode,
                isInputValid = CountryOfResidenceCardHelper.isInputValid(countryOfResidenceViewState),
                countryIdsAtTop = countryOfResidenceViewState.countryIdsAtTop.ifEmpty { defaultOptions() }
            )
        }
    }

    /**
     * Copies the input in. When the input marks the state list as outdated, the state name and
     * code are cleared and the list is rebuilt for the current country by calling this method
     * again with the flag off, so the recursion goes one level deep.
     */
    fun updateDestinationAddress(destinationAddressViewState: DestinationAddressViewState) {
        destinationAddressState.update { state ->
            state.copy(
                numberAndStreetName = destinationAddressViewState.numberAndStreetName,
                city = destinationAddressViewState.city,
                postCodeZip = destinationAddressViewState.postCodeZip,
                country = destinationAddressViewState.country,
                countryCode = destinationAddressViewState.countryCode,
                stateName = destinationAddressViewState.stateName,
                stateCode = destinationAddressViewState.stateCode,
                isStateOutdated = destinationAddressViewState.isStateOutdated,
                isInputValid = DestinationAddressCardHelper.isInputValid(destinationAddressViewState),
                countryIdsAtTop = destinationAddressViewState.countryIdsAtTop.ifEmpty { defaultOptions() },
                states = destinationAddressViewState.states
            )
        }
        if (destinationAddressViewState.isStateOutdated) {
            val states = DestinationAddressCardHelper
                .getStatesMappingForCurrentCountry(
                    destinationAddressState.value.countryCode,
                    statesMappingFlow.value
                )

            // states keeps the second part of each pair; when the country has no mapping, the list
            // is empty.
            updateDestinationAddress(
                destinationAddressFlow.value.copy(
                    stateName = "",
                    stateCode = "",
                    isStateOutdated = false,
                    states = states?.map { it.second } ?: emptyList()
                )
            )
        }
    }

    /**
     * Copies the card number and picks the airline. When the config uses no reference data and
     * lists loyalty entries, the first entry's value and name become the airline and the input's
     * choice is ignored; otherwise the input's airline is kept. isInputValid is computed on the
     * input, not on the airline picked here.
     */
    fun updateFrequentFlyer(frequentFlyerViewState: FrequentFlyerViewState) {
        frequentFlyerState.update { state ->
            val loyaltyProgramme = configurationManager?.checkInConfigData?.loyaltyProgramme
            // Without reference data the airline comes from the first configured loyalty entry
            val airlineCode = if (loyaltyProgramme != null &&
                loyaltyProgramme.useReferenceData == false &&
                !loyaltyProgramme.nonReferenceDataList.isNullOrEmpty()
            ) {
                val firstLoyaltyData = loyaltyProgramme.nonReferenceDataList?.firstOrNull()
                AirlineCode(firstLoyaltyData?.value ?: "", firstLoyaltyData?.name ?: "")
            } else {
                frequentFlyerViewState.selectedAirlineCode
            }
            state.copy(
                frequentFlyerCardNumber = frequentFlyerViewState.frequentFlyerCardNumber,
                selectedAirlineCode = airlineCode,
                loyaltyProgrammeConfig = configurationManager?.checkInConfigData?.loyaltyProgramme,
                isInputValid = FrequentFlyerCardHelper.isInputValid(frequentFlyerViewState)
            )
        }
    }

    fun updateGreenCard(greenCardInfoViewState: GreenCardInfoViewState) {
        greenCardState.update { state ->
            state.copy(
                appliesIn = greenCardInfoViewState.appliesIn,
                appliesInCode = greenCardInfoViewState.appliesInCode,
                documentNumber = greenCardInfoViewState.documentNumber,
                expiryDate = greenCardInfoViewState.expiryDate,
                issuanceDate = greenCardInfoViewState.issuanceDate,
                issuingCountry = greenCardInfoViewState.issuingCountry,
                issuingCountryCode = greenCardInfoViewState.issuingCountryCode,
                documentType = greenCardInfoViewState.documentType,
                documentTypeText = greenCardInfoViewState.documentTypeText,
                isInputValid = GreenCardHelper.isInputValid(greenCardInfoViewState),
                regulatoryDetailConfig = configurationManager?.checkInConfigData?.regulatoryDetail,
                countryIdsAtTop = greenCardInfoViewState.countryIdsAtTop.ifEmpty { defaultOptions() },
                nationalityIdsAtTop = greenCardInfoViewState.nationalityIdsAtTop.ifEmpty { defaultOptions() }
            )
        }
    }

    /**
     * Writes either the passport form or the identity card form, picked by the input's document
     * type; any other type changes nothing. The passport's validity is computed in a second update
     * on the merged state, while the identity card's validity is computed on the input with the
     * flag true.
     */
    fun updatePassengerInfo(passengerInfoViewState: PassengerInfoViewState) {
        if (passengerInfoViewState.documentType == "passport") {
            passengerInfoState.update { state ->
                state.copy(
                    documentNumber = passengerInfoViewState.documentNumber,
                    nationalityCode = passengerInfoViewState.nationalityCode,
                    issuingCountryCode = passengerInfoViewState.issuingCountryCode,
                    expiryDate = passengerInfoViewState.expiryDate,
                    dob = passengerInfoViewState.dob,
                    gender = passengerInfoViewState.gender,
                    purposeOfVisit = passengerInfoViewState.purposeOfVisit,
                    documentType = passengerInfoViewState.documentType,
                    regulatoryDetailConfig = configurationManager?.checkInConfigData?.regulatoryDetail,
                    passengerTypeConfig = findPassengerType(),
                    countryIdsAtTop = passengerInfoViewState.countryIdsAtTop.ifEmpty { defaultOptions() },
                    nationalityIdsAtTop = passengerInfoViewState.nationalityIdsAtTop.ifEmpty { defaultOptions() },
                    scannedDoc = passengerInfoViewState.scannedDoc
                )
            }
            passengerInfoState.update { state ->
                state.copy(isInputValid = PassportIdentityCardHelper.isInputValid(state))
            }
        } else if (passengerInfoViewState.documentType == "identityCard") {
            identityCardState.update { state ->
                state.copy(
                    documentNumber = passengerInfoViewState.documentNumber,
                    nationalityCode = passengerInfoViewState.nationalityCode,
                    issuingCountryCode = passengerInfoViewState.issuingCountryCode,
                    expiryDate = passengerInfoViewState.expiryDate,
                    dob = passengerInfoViewState.dob,
                    gender = passengerInfoViewState.gender,
                    documentType = passengerInfoViewState.documentType,
                    regulatoryDetailConfig = configurationManager?.checkInConfigData?.regulatoryDetail,
                    passengerTypeConfig = findPassengerType(),
                    isInputValid = PassportIdentityCardHelper.isInputValid(passengerInfoViewState, true),
                    countryIdsAtTop = passengerInfoViewState.countryIdsAtTop.ifEmpty { defaultOptions() },
                    nationalityIdsAtTop = passengerInfoViewState.nationalityIdsAtTop.ifEmpty { defaultOptions() }
                )
            }
        }
    }

    /**
     * Records the deferral choice on the manager first, so isVisaSkipped, read inside the update
     * below, already reflects it. provideVisaInformationLater is taken from the manager, so
     * without a manager it reads false even when the input is true.
     */
    fun updateVisaInfo(visaInfoViewState: VisaInfoViewState) {
        val shouldSkip = visaInfoViewState.provideVisaInformationLater
        checkInManager?.setVisaSkippedStatusForCurrentPax(selectedTravellerId, shouldSkip)
        if (shouldSkip) {
            sendAdobeAnalytics(
                AdobeTrackActionModel(
                    linkName = AdobeEventName.SKIP_BUTTON_CLICK.eventName
                )
            )
        }
        // The document type is forced to "visa" when the config disables resident cards.
        visaInfoState.update { state ->
            val documentType = if (configurationManager != null &&
                configurationManager?.checkInConfigData?.entryDocument?.disableResidentCard == true
            ) {
                "visa"
            } else {
                visaInfoViewState.documentType
            }
            // The skip checkbox is offered only when the config shows it and the arrival country
            // is in the skip list; a missing list or an unknown country gives false.
            val showSkipVisaCheckbox =
                if (configurationManager?.checkInConfigData?.entryDocument?.showSkipVisaCheckBox == true) {
                    val arrivalCountry = resolveArrivalCountry(
                        checkInManager?.journey,
                        journeyDictionaryFlow.value?.location
                    )
                    val skipVisaCountryList = configurationManager?.checkInConfigData?.entryDocument?.skipVisaCountryList
                    skipVisaCountryList != null && arrivalCountry != null && skipVisaCountryList.contains(arrivalCountry)
                } else {
                    false
                }
            val isResidentCardDisabled = configurationManager?.let {
                it.checkInConfigData.entryDocument?.disableResidentCard ?: false
            }
            // Null without a config. With scanning enabled, an empty airport list allows it for
            // every arrival, and otherwise the arrival code must be in the list; a disabled or
            // missing option gives false. Example: with the list [AUH], arrival AUH gives true and
            // arrival LHR gives false.
            val isVisaScanEnabled = configurationManager?.let { manager ->
                val arrivalCode = resolveArrivalCode(checkInManager?.journey)
                val entryDocument = manager.checkInConfigData.entryDocument
                val enableVisaScanOption = entryDocument?.enableVisaScanOption
                val visaScanAirportList = entryDocument?.visaScanAirportList
                if (enableVisaScanOption != null && visaScanAirportList != null && enableVisaScanOption) {
                    // An empty airport list enables scanning everywhere
                    if (visaScanAirportList.isEmpty()) {
                        true
                    } else {
                        arrivalCode != null && visaScanAirportList.contains(arrivalCode)
                    }
                } else {
                    false
                }
            }
            state.copy(
                isVisaSkippingAllowed = showSkipVisaCheckbox,
                documentNumber = visaInfoViewState.documentNumber,
                issuingCountryCode = visaInfoViewState.issuingCountryCode,
                issuanceDate = visaInfoViewState.issuanceDate,
                expiryDate = visaInfoViewState.expiryDate,
                appliesInCode = visaInfoViewState.appliesInCode,
                documentType = documentType,
                documentTypeText = visaInfoViewState.documentTypeText,
                provideVisaInformationLater = isVisaSkipped(selectedTravellerId) == true,
                regulatoryDetailConfig = configurationManager?.checkInConfigData?.regulatoryDetail,
                scannedDoc = visaInfoViewState.scannedDoc,
                nationalityIdsAtTop = visaInfoViewState.nationalityIdsAtTop.ifEmpty { defaultOptions() },
                countryIdsAtTop = visaInfoViewState.countryIdsAtTop.ifEmpty { defaultOptions() },
                disableResidentCard = isResidentCardDisabled,
                isVisaScanAvailable = isVisaScanEnabled,
                showRetryOption = visaInfoViewState.showRetryOption,
                showEditDetailsManuallyConfirmation = visaInfoViewState.showEditDetailsManuallyConfirmation
            )
        }
        // Validity is computed in a second update so it sees the merged state, including the
        // forced document type.
        visaInfoState.update { state ->
            state.copy(isInputValid = VisaHelper.isInputValid(state))
        }
    }

    /**
     * Opens, switches or closes the review. The old review's current passenger, if any, is
     * restored first with its stored answer and step. Then the new state is stored; when it names
     * a selected passenger, the step in progress and the current passenger are kept in it, that
     * passenger becomes selected with its stored answer reloaded, and the step becomes "review". A
     * null state closes the review, which is how retrieveNextJourneyDetails leaves it.
     */
    fun updateReviewScreenData(reviewState: ReviewScreenState?) {
        val passengerData = reviewScreenFlow.value?.currentPassenger

        if (passengerData != null) {
            currentPassengerState.value = passengerData
            selectedTravellerId = passengerData.travellerIdStr
            selectedJourneyId = passengerData.journeyIdStr
            val travellerId = currentPassengerState.value.travellerIdStr
            val recentResponse = checkInManager?.getRecentResponse(travellerId) ?: ""
            // Gson returns null for an empty string, so a passenger without a stored answer is
            // handled as a success with null data.
            val response: RegulatoryDetailsResponse? = Gson().fromJson(
                recentResponse,
                object : TypeToken<RegulatoryDetailsResponse>() {}.type
            )
            // This sets the step to personal details through updateTravellerState, so the step is
            // written again on the next line.
            handleRegulatoryDetailsResponse(currentPassengerState.value.travellerIdStr, Resource.Success(response))
            currentStepState.value = reviewScreenFlow.value?.currentStep ?: "personalDetails"
        }

        reviewScreenState.value = reviewState

        if (reviewScreenFlow.value?.selectedPassenger != null) {
            // currentStep and currentPassenger are set on the state object in place, which emits
            // nothing; they are read back when this review is later replaced.
            reviewScreenFlow.value?.currentStep = currentStepState.value
            selectedTravellerId = reviewScreenFlow.value?.selectedPassenger?.travellerIdStr ?: ""
            selectedJourneyId = reviewScreenFlow.value?.selectedPassenger?.journeyIdStr ?: ""
            reviewScreenFlow.value?.currentPassenger = currentPassengerFlow.value
            val travellerId = reviewState?.selectedPassenger?.travellerIdStr ?: ""
            val recentResponse = checkInManager?.getRecentResponse(travellerId) ?: ""
            val response: RegulatoryDetailsResponse? = Gson().fromJson(
                recentResponse,
                object : TypeToken<RegulatoryDetailsResponse>() {}.type
            )
            handleRegulatoryDetailsResponse(
                reviewState?.selectedPassenger?.travellerIdStr ?: "",
                Resource.Success(response)
            )
            currentStepState.value = "review"
        }

        shouldShowConfirmationState.value = reviewState?.confirmationData != null
    }

    /**
     * Applies a regulatory answer to the forms. The title is read before the answer is stored. The
     * frequent-flyer form is cleared and then refilled from a saved card of the selected
     * traveller; next, the travel document options are recomputed, the clear status is set from
     * statusCleared, and the manager fills the other forms from the answer.
     */
    fun handleRegulatoryDetailsResponse(
        travelerId: String,
        response: Resource.Success<RegulatoryDetailsResponse>
    ) {
        val title = checkInManager?.getPassenger(travelerId)?.name?.title
        updateTravellerState(travelerId, response, false)

        // The current value object is changed in place, which does not emit; only the saved-card
        // branch below sets a new value.
        val frequentFlyer = frequentFlyerFlow.value
        frequentFlyer.frequentFlyerCardNumber = ""
        frequentFlyer.selectedAirlineCode = AirlineCode("", "")
        frequentFlyer.isSkipped = false
        frequentFlyer.loyaltyProgrammeConfig = null
        frequentFlyer.isPrefilled = false
        frequentFlyer.triggerValidation = 0
        frequentFlyer.isInputValid = true

        // Matched on selectedTravellerId, not on travelerId, and only in the first section of the
        // journey data.
        val frequentFlyerCard = journeyDataFlow.value.data
            ?.firstOrNull()
            ?.items
            ?.firstOrNull { it.traveler?.id == selectedTravellerId }
            ?.frequentFlyerCard
        if (frequentFlyerCard != null) {
            val cardNumber = frequentFlyerCard.cardNumber
            // A card counts as prefilled only when it has both a number and a company code.
            val hasSavedCard = frequentFlyerCard.cardNumber.length > 0 && frequentFlyerCard.companyCode.length > 0
            val companyCode = frequentFlyerCard.companyCode
            val airlineName = airlineCodesState.value
                .firstOrNull { it.code == frequentFlyerCard.companyCode }
                ?.name
            frequentFlyerState.value = FrequentFlyerViewState(
                frequentFlyerCardNumber = cardNumber,
                selectedAirlineCode = AirlineCode(companyCode, airlineName ?: ""),
                isPrefilled = hasSavedCard
            )
        }

        updateTravelDocumentOptions()

        checkInManager?.updatePaxClearStatus(
            currentPassengerState.value,
            response.data?.data?.statusCleared == true
        )
        checkInManager?.handleJourneyDataResponse(
            response.data,
            passengerInfoState,
            identityCardState,
            visaInfoState,
            contactInfoState,
            usScenarioState,
            greenCardState,
            destinationAddressState,
            countryOfResidenceState,
            title,
            reviewScreenState.value,
            statesMappingFlow
        )
    }

    /**
     * Scan, manual entry and ID card options of the travel-document step, from the check-in config
     * and the journey. Run again when the config arrives after the journey's answer.
     */
    fun updateTravelDocumentOptions() {
        val arrivalCountry = resolveArrivalCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )
        val departureCountry = resolveDepartureCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )
        val arrivalCode = resolveArrivalCode(checkInManager?.journey)
        val departureCode = resolveDepartureCode(checkInManager?.journey)

        travelDocumentState.update { state ->
            val configManager = configurationManager
            // Worked case: scanning is enabled, the departure code is in the origin list and the
            // arrival is not in the destination list. Scanning is on, since either list is enough.
            val isPassportScanEnabled =
                if (configManager != null && departureCode != null && arrivalCode != null) {
                    val enablePassportScanOption = configManager.checkInConfigData.travelDocument?.enablePassportScanOption
                    if (enablePassportScanOption != null) {
                        val fromOrigin = configManager.checkInConfigData.travelDocument
                            ?.passportScanOriginAirportList?.contains(departureCode) == true
                        val toDestination = configManager.checkInConfigData.travelDocument
                            ?.passportScanDestinationAirportList?.contains(arrivalCode) == true
                        enablePassportScanOption && (fromOrigin || toDestination)
                    } else {
                        false
                    }
                } else {
                    false
                }
            // A config without the option gives true; no config gives false.
            val isManualEntryEnabled = configurationManager?.let {
                it.checkInConfigData.travelDocument?.displayManuallyEnterOption ?: true
            } ?: false
            // ID cards are allowed only when both the departure country and the arrival country
            // are in the config's list.
            val isIdCardAllowed = configurationManager?.checkInConfigData?.travelDocument?.idCardCountryList
                ?.let { it.contains(departureCountry) && it.contains(arrivalCountry) } == true
            state.copy(
                isPassportScanEnabled = isPassportScanEnabled,
                isManualEntryEnabled = isManualEntryEnabled,
                isIdCardAllowed = isIdCardAllowed
            )
        }
    }

    /**
     * Copies the two numbers and recomputes validity from the input.
     */
    fun updateUsScenario(usScenarioViewState: USScenarioViewState) {
        usScenarioState.update { state ->
            state.copy(
                redressNumber = usScenarioViewState.redressNumber,
                knownTravelerNumber = usScenarioViewState.knownTravelerNumber,
                isInputValid = UsScenariosCardHelper.isInputValid(usScenarioViewState)
            )
        }
    }

    fun setSelectionState(index: Int, selected: Boolean) {
        val booleanState = selectionStatesState.value[index]
        booleanState.value = selected
    }

    /**
     * Runs AncillaryEligibilityCheck on the IO dispatcher and suspends until it returns its
     * result.
     */
    suspend fun callAncillariesEligibilityApi(
        mBookingReference: String,
        checkedInJourneyElementId: String,
        orderId: String,
        lastName: String
    ): AncillaryEligibilityResult = withContext(Dispatchers.IO) {
        AncillaryEligibilityCheck(this@CheckInViewModel, mBookingReference, checkedInJourneyElementId, orderId, lastName).run()
    }

    /**
     * Runs CancelCheckInToggleSelectAllCoroutine for this view model in the view model scope.
     */
    fun cancelCheckInToggleSelectAll(selectAll: Boolean) {
        launchInViewModelScope { CancelCheckInToggleSelectAllCoroutine(this@CheckInViewModel, selectAll).run() }
    }

    /**
     * Moves on after the current passenger's steps. In review, it only closes the review.
     * Otherwise, while the manager reports passengers not checked in, the first passenger in list
     * order who is neither cleared nor able to defer the rest becomes selected and has its journey
     * details loaded; each passenger passed over before it triggers copyPassengerData. When the
     * manager reports all passengers checked in, allPassengersCheckedIn is set if the list is not
     * empty.
     */
    fun retrieveNextJourneyDetails() {
        if (reviewScreenState.value != null) {
            updateReviewScreenData(null)
        } else {
            val manager = checkInManager
            if (manager != null && !manager.isAllPassengerCheckedIn()) {
                val passengersList = checkInManager?.passengersList
                if (passengersList != null) {
                    for (passengerData in passengersList) {
                        if (!passengerData.clearedStateBool && !canSkipMissingDetails(passengerData.travellerIdStr)) {
                            val travellerId = passengerData.travellerIdStr
                            val journeyId = checkInManager?.journey?.id.toString()
                            selectedTravellerId = travellerId
                            selectedJourneyId = journeyId
                            launchInViewModelScope { CheckInViewModelRetrieveJourneyDetails(this@CheckInViewModel, journeyId, travellerId).invoke() }
                            return
                        }
                        // Runs for each passenger passed over, with the current passenger and the
                        // passenger list state.
                        checkInManager?.copyPassengerData(
                            currentPassengerState.value,
                            passengerListState.value
                        )
                    }
                }
            } else {
                val passengerList = checkInManager?.passengersList
                if (!passengerList.isNullOrEmpty()) {
                    allPassengersCheckedInState.value = true
                }
            }
        }
    }

    /**
     * Page data for analytics, taken from the view state's PNR and trips data.
     */
    fun buildPageData(): AdobePageDataCheckIn {
        return AdobePageDataCheckIn(
            viewState.value.adobePNRData,
            viewState.value.adobeEventTrips
        )
    }

    /**
     * Arrival location code of the last flight in the manager's sorted order; null without flights
     * or without a manager.
     */
    fun resolveArrivalCode(journey: Journey?): String? {
        val lastFlight = journey?.flights
            ?.let { checkInManager?.getSortedFlightForJourney(it) }
            ?.lastOrNull()
        return lastFlight?.arrival?.locationCode
    }

    /**
     * Country of the last arrival, looked up in the same way as the departure country; null when
     * the dictionary, the flight or the key is missing.
     */
    fun resolveArrivalCountry(
        journey: Journey?,
        locationDictionary: Map<String, LocationDictionary>?
    ): String? {
        val lastFlight = journey?.flights
            ?.let { checkInManager?.getSortedFlightForJourney(it) }
            ?.lastOrNull()
        val locationKey = lastFlight?.arrival?.locationCode
        if (locationDictionary == null) return null
        return locationKey?.let { locationDictionary[it] }?.countryCode
    }

    /**
     * Preferred countries shown first in pickers: the arrival country, then the departure country,
     * each added only when it is known. They are returned only when the config asks for origin and
     * destination first; otherwise, and without a config, the list is empty. Example: arrival GB
     * and departure US give [GB, US].
     */
    fun defaultOptions(): List<String> {
        val configManager = configurationManager ?: return emptyList()

        val options = ArrayList<String>()
        val arrivalCountry = resolveArrivalCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )
        val departureCountry = resolveDepartureCountry(
            checkInManager?.journey,
            journeyDictionaryFlow.value?.location
        )

        arrivalCountry?.let(options::add)
        departureCountry?.let(options::add)

        return if (configManager.checkInConfigData.regulatoryDetail
                ?.displayOriginDestinationAsFirstOptions == true
        ) {
            options
        } else {
            emptyList()
        }
    }

    /**
     * Maps each preferred country through countriesMappingFlow; a code with no entry becomes "".
     */
    fun localizedOptions(): List<String> =
        defaultOptions().map { countriesMappingFlow.value?.get(it) ?: "" }

    /**
     * One email entry and one phone entry for the selected traveller, built from the contact form.
     * Every plus sign is removed from the dial prefix, so "+44" is sent as "44".
     */
    fun buildContactInformation(): List<ContactInformation> {
        return listOf(
            ContactInformation(
                contactType = "Email",
                travelerIds = listOf(selectedTravellerId),
                category = "personal",
                address = contactInfoState.value.emailAddress,
                purpose = "standard"
            ),
            ContactInformation(
                contactType = "Phone",
                travelerIds = listOf(selectedTravellerId),
                category = "personal",
                countryPhoneExtension = contactInfoState.value.selectedCountryPhonePrefix.replace("+", "", false),
                number = contactInfoState.value.mobileNumber,
                purpose = "standard"
            )
        )
    }

    /**
     * The config's passenger type for the selected traveller's type code. Travellers are searched
     * first and infant travellers after them. No config gives null, and so does a traveller that
     * is not found or a code with no match.
     */
    fun findPassengerType(): PassengerType? {
        val configManager = configurationManager ?: return null
        val sections = journeyDataState.value.data

        var traveler: Traveler? = sections
            ?.firstOrNull { section -> section.items.any { it.traveler?.id == selectedTravellerId } }
            ?.items
            ?.firstOrNull { it.traveler?.id == selectedTravellerId }
            ?.traveler

        if (traveler == null) {
            traveler = journeyDataState.value.data
                ?.firstOrNull { section -> section.items.any { it.infantTraveler?.id == selectedTravellerId } }
                ?.items
                ?.firstOrNull { it.infantTraveler?.id == selectedTravellerId }
                ?.infantTraveler
        }

        val passengerTypeCode = traveler?.passengerTypeCode
        val passengerTypes = configManager.checkInConfigData.passengerType.orEmpty()
        return passengerTypes.firstOrNull { it.code == passengerTypeCode }
    }

    /**
     * Departure location code of the first flight in the manager's sorted order; null without
     * flights or without a manager.
     */
    fun resolveDepartureCode(journey: Journey?): String? {
        val firstFlight = journey?.flights
            ?.let { checkInManager?.getSortedFlightForJourney(it) }
            ?.firstOrNull()
        return firstFlight?.departure?.locationCode
    }
}
