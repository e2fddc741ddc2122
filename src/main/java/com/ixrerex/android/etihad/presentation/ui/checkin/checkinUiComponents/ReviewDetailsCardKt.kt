package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.response.CountryListData
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInfoCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Shows the check-in review for one passenger. The traveller card is always shown, and each
 * document section appears only if its key is in the missing-field lists. The sections that were
 * shown are passed to onConfirm.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReviewDetailsCard(
    state: ReviewDetailsCardState,
    callbacks: ReviewDetailsCallbacks,
    resourceKit: ResourceKit,
    modifier: Modifier,
    focusFirstInvalidField: (String) -> Unit,
    frequentFlyerViewState: FrequentFlyerViewState
) {

    val reviewFetchPassengersLoading = state.reviewFetchPassengersLoading.collectAsState()

    // Stays null until the LaunchedEffect loads it. While null, nothing inside the outer Column
    // renders, including the confirm button.
    val missingDetailsForm = remember {
        mutableStateOf<Map<String, String>?>(null)
    }
    val missingDetails = state.missingDetails.observeAsState(listOf())
    val defaultDetailsList = remember {
        mutableStateOf(listOf<String>())
    }

    // Snapshot of the missing field lists taken on first composition
    val missingFields = remember {
        mutableStateOf(state.missingFields)
    }
    // A null snapshot yields empty lists, so none of the optional sections below are shown.
    val remainingFields = missingFields.value?.second ?: listOf()
    val requiredFields = missingFields.value?.third ?: listOf()

    // Required and remaining fields are merged for checks that treat both alike. For example,
    // ["passport"] + ["visa"] gives ["passport", "visa"].
    val allRemaining = remainingFields + requiredFields

    val countryList = remember {
        mutableStateOf(CountryListData("",null,""))
    }

    val updateDetailsList = remember {
        mutableStateOf(arrayListOf<String>())
    }
    val confirmButtonEnabled = remember {
        mutableStateOf(true)
    }

    // Keyed on Unit, so this runs once each time the card enters composition.
    LaunchedEffect(Unit) {
        missingDetailsForm.value = resourceKit.getMissingDetailsForm()
        callbacks.fetchCountriesWithRespectToNationality(state.passengerData)
        // Reads missingDetails as it is at launch. If the LiveData has not emitted yet, the value
        // is the empty initial list and countryList keeps its default.
        missingDetails.value.firstOrNull()?.let { countryList.value = it }
    }
    // Re-evaluated on every recomposition, so the dialog follows the loading flag.
    if (reviewFetchPassengersLoading.value == true) {
        ProgressDialogUtil.showProgress(LocalContext.current)
    } else {
        ProgressDialogUtil.dismissProgress()
    }
    Column(
        modifier = modifier
            .background(Color.White, shape = RectangleShape)
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        missingDetailsForm.value?.let {
            Column(
                modifier
                    .fillMaxWidth()
                    .clickable { bumpReviewCounters(callbacks, state) }
                    .padding(horizontal = Dimens.contentPadding)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .testTag("PersonalInformationColumn")
            ) {
                // Written on every composition, so the traveller card always sees full progress on
                // this screen.
                state.passengerData.progressPercentage = 1f
                Spacer(modifier = Modifier.height(Dimens.contentPadding))
                PassengerInfoTravellerCard(
                    traveller = state.passengerData,
                    resourceKit = resourceKit,
                    modifier = null,
                    frequentFlyerViewState = frequentFlyerViewState
                )
                Spacer(modifier = Modifier.height(Dimens.contentPadding))
                // Any of these three keys, in either list, shows the same travel documents screen.
                // It is recorded under the single key "personalDetails".
                if (allRemaining.contains("personalDetails") || allRemaining.contains("passport") || allRemaining.contains(
                        "identityCard"
                    )
                ) {
                    TravelDocumentsScreen(
                        resourceKit = resourceKit,
                        travelDocumentStates = state.travelDocumentStates,
                        checkInDetailsResponse = state.checkInDetailsResponse,
                        passportPrefillInfo = state.passportPrefillInfo,
                        fetchCountriesWithRespectToNationality = callbacks.fetchCountriesWithRespectToNationality,
                        checkinReview = true,
                        labels = callbacks.travelDocumentLabels,
                        updateViewState = {},
                        onFieldChange = callbacks.onDocumentFieldChange,
                        manualSelect = true,
                        focusFirstInvalidField = { focusFirstInvalidField(it) }
                    )
                    // updateDetailsList records which sections were shown and is passed to
                    // onConfirm. It is a plain ArrayList held by remember and mutated in place, so
                    // adding to it does not trigger recomposition.
                    updateDetailsList.value.add("personalDetails")
                }
                // Visa is shown whenever a required list names it, even if visa details were
                // already provided. A remaining-only entry shows it only while visaDetailsProvided
                // is false. The key here is "_permanentResidentCard", with the underscore, which
                // differs from the key checked for the green card below.
                if (requiredFields.contains("visa") || requiredFields.contains("_permanentResidentCard") ||
                    (!state.visaDetailsProvided && (remainingFields.contains("visa") || remainingFields.contains("_permanentResidentCard")))
                ) {
                    VisaInformationCard(
                        resourceKit = resourceKit,
                        visaInformationState = state.visaInformationState,
                        labels = callbacks.visaLabels,
                        updateViewState = {},
                        onFieldChange = callbacks.onDocumentFieldChange,
                        edit = true,
                        focusFirstInvalidField = { focusFirstInvalidField(it) }
                    )
                    updateDetailsList.value.add("visa")
                }
                // Either key shows the US card, and it is recorded as "knownTravelerNumber".
                if (allRemaining.contains("knownTravelerNumber") || allRemaining.contains("redressNumber")) {
                    UsScenariosCard(
                        resourceKit = resourceKit,
                        usScenariosState = state.usScenariosState,
                        labels = callbacks.onUsScenariosChange,
                        modifier = null
                    )
                    updateDetailsList.value.add("knownTravelerNumber")
                    Spacer(modifier = Modifier.height(Dimens.contentPadding))
                }
                if (allRemaining.contains("destinationAddress")) {
                    DestinationAddressCard(
                        resourceKit = resourceKit,
                        destinationAddressState = state.destinationAddressState,
                        labels = callbacks.onDestinationAddressChange,
                        modifier = null
                    )
                    updateDetailsList.value.add("destinationAddress")

                    Spacer(modifier = Modifier.height(Dimens.contentPadding))
                }
                // Either key shows the green card, and it is recorded as "permanentResidentCard".
                if (allRemaining.contains("permanentResidentCard") || allRemaining.contains("residentAlienCard")) {
                    GreenCardViewCard(
                        resourceKit = resourceKit,
                        greenCardViewState = state.greenCardViewState,
                        labels = callbacks.onGreenCardChange,
                        modifier = null
                    )
                    updateDetailsList.value.add("permanentResidentCard")
                }
                if (allRemaining.contains("countryOfResidence")) {
                    CountryOfResidenceCard(
                        resourceKit = resourceKit,
                        countryResidenceState = state.countryResidenceState,
                        labels = callbacks.onCountryOfResidenceChange,
                        modifier = null
                    )
                    updateDetailsList.value.add("countryOfResidence")
                }
                if (allRemaining.contains("frequentFlyerDetails")) {
                    FrequentFlyerSubmitCard(
                        resourceKit = resourceKit,
                        frequentFlyerCardState = state.frequentFlyerCardState,
                        labels = callbacks.frequentFlyerLabels,
                        frequrentFlyerSubmitLabels = callbacks.frequentFlyerSubmitLabels,
                        updateViewState = {}
                    )
                    updateDetailsList.value.add("frequentFlyerDetails")

                }
                Spacer(modifier = Modifier.height(Dimens.contentPadding))
                // Each lambda replaces one field through copy, which keeps the other fields of the
                // current ContactInfoState. This relies on contactInfoState really being a
                // MutableState holding a ContactInfoState, or the casts throw.
                val contactInfoCallbackState = ContactInfoCallbackState(
                    {
                        (state.contactInfoState as MutableState<ContactInfoState>).value =
                            (state.contactInfoState.value as ContactInfoState).copy(
                                emergencyContactFirstName = it
                            )
                    },
                    {
                        (state.contactInfoState as MutableState<ContactInfoState>).value =
                            (state.contactInfoState.value as ContactInfoState).copy(
                                emergencyContactLastName = it
                            )
                    },
                    {
                        (state.contactInfoState as MutableState<ContactInfoState>).value =
                            (state.contactInfoState.value as ContactInfoState).copy(
                                emergencyContactRelation = it
                            )
                    },
                    { callbacks.onCountryCodeClick() },
                    {
                        (state.contactInfoState as MutableState<ContactInfoState>).value =
                            (state.contactInfoState.value as ContactInfoState).copy(
                                emergencyContactPhone = it
                            )
                    },
                    labels = callbacks.contactLabels,
                    { callbacks.onContactInfoDone() }
                )
                // The single "emergencyContact" key shows both the contact information card and
                // the emergency contact card.
                if (allRemaining.contains("emergencyContact")) {
                    // labels is the loaded missing-details form map.
                    ContactInformationCard(
                        labels = it,
                        defaultCountries = missingDetails.value,
                        popularCountries = defaultDetailsList.value,
                        selectedCountryPhonePrefix = (state.contactInfoState.value as ContactInfoState).selectedCountryPhonePrefix,
                        contactInfoState = state.contactInfoState as MutableState<ContactInfoState>,
                        contactInfoCallbackState = contactInfoCallbackState,
                        resourceKit = resourceKit
                    )
                    Spacer(modifier = Modifier.height(Dimens.contentPadding))
                    // As above, each setter copies the current emergency contact state and changes
                    // one field only.
                    val emergencyContactCallbackState = EmergencyContactCallbackState(
                        emergencyContactLabels = state.emergencyContactLabels,
                        {
                            state.emergencyContactState.value =
                                state.emergencyContactState.value.copy(firstName = it)
                        },
                        {
                            state.emergencyContactState.value =
                                state.emergencyContactState.value.copy(lastName = it)
                        },
                        {
                            state.emergencyContactState.value =
                                state.emergencyContactState.value.copy(countryCodePrefix = it)
                        },
                        {
                            state.emergencyContactState.value =
                                state.emergencyContactState.value.copy(phoneNumber = it)
                        },
                        labels = callbacks.contactLabels,
                        { callbacks.onEmergencyContactDone() }
                    )

                    EmergencyContactCard(
                        labels = it,
                        defaultCountries = missingDetails.value,
                        contactInfoState = state.contactInfoState as MutableState<ContactInfoState>,
                        emergencyContactState = state.emergencyContactState,
                        emergencyContactCallbackState = emergencyContactCallbackState,
                        travellerIdStr = state.passengerData.travellerIdStr,
                        emergencyContactRequired = state.emergencyContactRequired,
                        resourceKit = resourceKit
                    )
                    Spacer(modifier = Modifier.height(Dimens.contentPadding))
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("horizontalDivider"),
                color = colorResource(R.color.el_grayscale90)
            )
            // The button appears only when the form has a "confirm" label.
            it["confirm"]?.let { data ->
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.contentPadding)
                        .height(Dimens.buttonHeight)
                        .testTag("confirmButton"),
                    text = data,
                    onClick = {
                        if (confirmButtonEnabled.value) {
                            // Disable the button before calling onConfirm so that a second tap
                            // cannot submit again. Nothing in this composable sets it back to
                            // true, so confirm fires at most once while this card stays in
                            // composition.
                            confirmButtonEnabled.value = false
                            callbacks.onConfirm(state, updateDetailsList.value)
                        }
                    },
                    textStyle = typography.labelLarge
                )
            }
        }
    }
    // Closes as soon as the review state reports completion. A value of any other type is ignored.
    if (state.reviewScreenState.value is ReviewScreenState && (state.reviewScreenState.value as ReviewScreenState).isCompleted) {
        callbacks.onClose()
    }
    // System back closes the card the same way completion does.
    BackHandler {
        callbacks.onClose()
    }
}

// Increments the refresh counter of every card state, then notifies the callbacks
fun bumpReviewCounters(callbacks: ReviewDetailsCallbacks, state: ReviewDetailsCardState) {
    // The counters are bumped before onReviewCardsTouched, so the callback sees the incremented
    // values.
    state.travelDocumentStates.refreshCounter++
    state.passportPrefillInfo.refreshCounter++
    state.visaInformationState.refreshCounter++
    state.usScenariosState.refreshCounter++
    state.destinationAddressState.refreshCounter++
    state.greenCardViewState.refreshCounter++
    state.countryResidenceState.refreshCounter++
    state.frequentFlyerCardState.refreshCounter++
    callbacks.onReviewCardsTouched()
}
