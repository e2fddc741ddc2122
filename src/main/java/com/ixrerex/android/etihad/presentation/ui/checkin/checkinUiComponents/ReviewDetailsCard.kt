/*
 * Builds the check-in review screen for one passenger and asks its cards to re-check their fields.
 * The card waits until fillReviewDetails has filled a label map, then shows the traveller card and
 * one section for each matching key in the passenger's missing documents. Each composition
 * rebuilds the list of section keys shown and writes it into remembered state, where the confirm
 * action reads it with the isValid flag. The review state holds the view states the sections edit,
 * and the callbacks carry each edit back out. A loading flag drives a shared progress dialog,
 * which is also dismissed when the card leaves the composition.
 */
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import com.ey.adobe.model.AdobeTrackActionModel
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
import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Shows the check-in review for one passenger. The traveller card is always shown, and each
 * section appears only if its key is in the passenger's missing sections. The sections that were
 * shown are validated by the confirm button before the review is submitted.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReviewDetailsCard(
    state: ReviewDetailsCardState,
    callbacks: ReviewDetailsCallbacks,
    resourceKit: ResourceKit,
    modifier: Modifier,
    sendAdobeAnalytics: (AdobeTrackActionModel) -> Unit,
    frequentFlyerViewState: FrequentFlyerViewState
) {

    // Reading the value below makes this composable recompose whenever the loading flag changes.
    val isLoading = state.isLoadingState.collectAsState()

    // Stays empty until the LaunchedEffect loads the labels. While empty, nothing inside the outer
    // Column renders, including the confirm button.
    val missingDetailsForm = remember {
        mutableStateOf<Map<String, String>>(emptyMap())
    }
    // Gives an empty list until the LiveData emits, so the contact cards can be built before any
    // countries arrive.
    val countryList = state.countryList.observeAsState(listOf())
    val emergencyCountry = remember {
        // Only handed to fillReviewDetails, which fills it together with the labels; nothing else
        // here reads it.
        mutableStateOf<CountryListData?>(null)
    }

    // A null list counts as empty: then only the traveller card shows, plus the contact card if
    // showContactInfo is set.
    val allRemaining = state.missingDocuments.orEmpty()

    // The sections shown, in the order they are checked by the confirm button.
    val updateDetailsList = remember {
        // Written during composition from the local list built below, so it always matches the
        // sections on screen.
        mutableStateOf(listOf<String>())
    }
    val isValid = remember {
        // Starts as true and is handed only to the confirm action, which is the only code that
        // reads or changes it here.
        mutableStateOf(true)
    }

    // Keyed on Unit, so the labels load once when the card enters the composition, not again when
    // state changes.
    LaunchedEffect(Unit) {
        fillReviewDetails(resourceKit, callbacks, state, missingDetailsForm, countryList, emergencyCountry)
    }
    // Runs on each recomposition, so the dialog follows the current loading value rather than only
    // its changes.
    if (isLoading.value) {
        ProgressDialogUtil.showProgress(LocalContext.current)
    } else {
        ProgressDialogUtil.dismissProgress()
    }
    DisposableEffect(Unit) {
        // Without this the dialog could stay open after the card leaves while loading is still
        // true.
        onDispose { ProgressDialogUtil.dismissProgress() }
    }
    Column(
        modifier = modifier
            .background(Color.White, shape = RectangleShape)
            .fillMaxSize()
            .semantics(properties = ReviewDetailsCardSemantics),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val labels = missingDetailsForm.value
        if (labels.isNotEmpty()) {
            // A fresh list on each composition, filled in the same order the sections appear
            // below.
            val shown = arrayListOf<String>()
            // weight(1f) gives the scrolling sections all the height left over, so the divider and
            // confirm button stay at the bottom. The whole column is clickable.
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = BumpReviewCountersAction(callbacks, state))
                    .padding(horizontal = Dimens.medium)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .testTag("PersonalInformationColumn")
            ) {
                // Sets the passenger's progress to full on each composition, before the traveller
                // card reads it.
                state.passengerData.progressPercentage = 1f
                Spacer(modifier = Modifier.height(Dimens.medium))
                PassengerInfoTravellerCard(
                    currentPassengerData = state.passengerData,
                    resourceKit = resourceKit,
                    frequentFlyerViewState = frequentFlyerViewState
                )
                Spacer(modifier = Modifier.height(Dimens.medium))
                // Any of these three keys shows the same travel documents screen. It is recorded
                // under the single key "personalDetails".
                if (allRemaining.contains("personalDetails") || allRemaining.contains("passport") || allRemaining.contains(
                        "identityCard"
                    )
                ) {
                    // The ID card form shows only when isIdCardAllowed is exactly true; null
                    // counts as false. A null document type from the screen is dropped and never
                    // reaches the selection handler.
                    TravelDocumentsScreen(
                        resourceKit = resourceKit,
                        travelDocumentViewState = state.travelDocumentViewState,
                        passportInfoViewState = state.passportInfoViewState,
                        idCardInfoViewState = state.idCardInfoViewState,
                        onEditClick = callbacks.updatePassengerInfoViewState,
                        showIdCard = state.travelDocumentViewState.isIdCardAllowed == true,
                        modifier = Modifier,
                        onPassportChange = callbacks.updatePassengerInfoViewState,
                        onIdCardChange = callbacks.updatePassengerInfoViewState,
                        onDocumentTypeSelected = { type -> type?.let(ReviewDetailsCardDocumentTypeSelected) },
                        sendAdobeAnalytics = sendAdobeAnalytics,
                        resetDocumentScannedStatus = callbacks.resetDocumentScannedStatus
                    )
                    shown.add("personalDetails")
                }
                // The key here is "_permanentResidentCard", with the underscore, which differs
                // from the key checked for the green card below.
                if (allRemaining.contains("visa") || allRemaining.contains("countryEntryDocument") ||
                    allRemaining.contains("_permanentResidentCard")
                ) {
                    // Always shown expanded. Its analytics callback gives only a link name, which
                    // is wrapped into an AdobeTrackActionModel here.
                    VisaInformationCard(
                        resourceKit = resourceKit,
                        infoViewState = state.visaInfoViewState,
                        onNationalityChange = callbacks.updateVisaInfoViewState,
                        onIssuingCountryChange = callbacks.updateVisaInfoViewState,
                        onDateChange = callbacks.updateVisaInfoViewState,
                        isExpanded = true,
                        sendAdobeAnalytics = { linkName -> sendAdobeAnalytics(AdobeTrackActionModel(linkName = linkName)) },
                        onScanDocument = ReviewDetailsCardDocumentTypeChanged
                    )
                    shown.add("visa")
                }
                if (allRemaining.contains("knownTravelerNumber") || allRemaining.contains("redressNumber")) {
                    UsScenariosCard(
                        resourceKit = resourceKit,
                        infoViewState = state.usScenarioViewState,
                        onChange = callbacks.updateUSScenarioViewState
                    )
                    // Recorded as "knownTravelerNumber" even when only "redressNumber" is missing,
                    // so the confirm action sees one key for both.
                    shown.add("knownTravelerNumber")
                    Spacer(modifier = Modifier.height(Dimens.medium))
                }
                if (allRemaining.contains("destinationAddress")) {
                    DestinationAddressCard(
                        resourceKit = resourceKit,
                        destinationAddressViewState = state.destinationAddressViewState,
                        onViewStateChange = callbacks.updateDestinationAddressViewState
                    )
                    shown.add("destinationAddress")

                    // The destination address and US cards add their own spacer, while the visa
                    // and travel document sections do not.
                    Spacer(modifier = Modifier.height(Dimens.medium))
                }
                if (allRemaining.contains("permanentResidentCard") || allRemaining.contains("residentAlienCard")) {
                    GreenCardViewCard(
                        resourceKit = resourceKit,
                        viewState = state.greenCardInfoViewState,
                        onStateChanged = callbacks.updateGreenCardViewState
                    )
                    // Recorded as "permanentResidentCard" for "residentAlienCard" too. For
                    // example, missing ["passport", "redressNumber", "residentAlienCard"] gives
                    // shown = ["personalDetails", "knownTravelerNumber", "permanentResidentCard"].
                    shown.add("permanentResidentCard")
                }
                if (allRemaining.contains("countryOfResidence")) {
                    CountryOfResidenceCard(
                        resourceKit = resourceKit,
                        countryOfResidenceViewState = state.countryOfResidenceViewState,
                        onViewStateChange = callbacks.updateCountryOfResidenceViewState,
                        modifier = Modifier
                    )
                    shown.add("countryOfResidence")
                }
                if (allRemaining.contains("frequentFlyerDetails")) {
                    FrequentFlyerSubmitCard(
                        resourceKit = resourceKit,
                        frequentFlyerViewState = state.frequentFlyerViewState,
                        onFrequentFlyerNumberChange = callbacks.onFrequentFlyerNumberChange,
                        onViewStateChanged = callbacks.updateFrequentFlyerViewState,
                        onConfirmChange = ReviewDetailsCardBooleanNoOp,
                        modifier = Modifier
                    )
                    shown.add("frequentFlyerDetails")

                }
                Spacer(modifier = Modifier.height(Dimens.medium))
                // The single "emergencyContact" key shows both the contact information card and
                // the emergency contact card. Each field setter copies the current contact state
                // and changes one field only.
                if (allRemaining.contains("emergencyContact") || state.showContactInfo) {
                    // The contact and emergency cards get this same state object, so an edit made
                    // in one card shows up in the other.
                    val contactInfoState = state.contentsToSubmitState as MutableState<ContactInfoState>
                    // The contact card depends only on showContactInfo and adds no key to shown.
                    // With showContactInfo true and no "emergencyContact" key, only the contact
                    // card appears and shown gets no contact key.
                    if (state.showContactInfo) {
                        // The country list is passed twice, once for each of the two country
                        // parameters the card takes.
                        ContactInfoCard(
                            labels,
                            countryList.value,
                            countryList.value,
                            contactInfoState.value.selectedCountryPhonePrefix,
                            contactInfoState,
                            ContactInfoCallbackState(
                                ContactInfoFullNameUpdate(callbacks, state),
                                ContactInfoEmailUpdate(callbacks, state),
                                ContactInfoMobileNumberUpdate(callbacks, state),
                                ContactInfoNoOpAction(callbacks),
                                ContactInfoCountryUpdate(callbacks, state),
                                callbacks.onValidStatusUpdate,
                                callbacks.triggerContactInfoValidation
                            ),
                            resourceKit
                        )
                        Spacer(modifier = Modifier.height(Dimens.medium))
                    }
                    if (allRemaining.contains("emergencyContact")) {
                        // Uses the same labels and country list as the contact card. The traveller
                        // id and the same-details checkbox flag go to the card along with the
                        // lead-passenger flag.
                        EmergencyContactCard(
                            labels,
                            countryList.value,
                            contactInfoState,
                            state.emergencyDetailsFilledByLeadPassenger,
                            EmergencyContactCallbackState(
                                state.isFirstTime,
                                EmergencyContactFlagUpdate(callbacks, state),
                                EmergencyContactFullNameUpdate(callbacks, state),
                                EmergencyContactMobileNumberUpdate(callbacks, state),
                                EmergencyContactCountryUpdate(callbacks, state),
                                callbacks.onValidStatusUpdate,
                                EmergencyContactNoOpAction(callbacks)
                            ),
                            state.passengerData.travellerIdStr,
                            state.showCheckboxSameContactDetailAllPassengers,
                            resourceKit
                        )
                        shown.add("emergencyContact")
                        Spacer(modifier = Modifier.height(Dimens.medium))
                    }
                }
            }
            // mutableStateOf compares by equality by default, so writing an equal list again on a
            // later composition does not trigger another recomposition.
            updateDetailsList.value = shown
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("horizontalDivider"),
                color = colorResource(R.color.ey_grey_500)
            )
            // The button appears only if the loaded labels hold a "confirm" entry; without it, the
            // sections show but cannot be submitted here.
            labels["confirm"]?.let { data ->
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.medium)
                        .height(Dimens.buttonHeight)
                        .testTag("confirmButton"),
                    text = data,
                    onClick = ReviewDetailsCardPrimaryAction(callbacks, state, updateDetailsList, isValid),
                    textStyle = typography.labelLarge
                )
            }
        }
    }
    // System back ends the review.
    BackHandler(onBack = ReviewDetailsCardEndReviewAction(callbacks))
}

// Asks every reviewed card to validate its fields again, then the contact form
fun bumpReviewCounters(callbacks: ReviewDetailsCallbacks, state: ReviewDetailsCardState) {
    // Frequent flyer validation is always triggered, even when that section is not shown.
    callbacks.triggerFfpValidation()
    // Contact validation runs only while the contact card is shown, and always after the frequent
    // flyer trigger.
    if (state.showContactInfo) {
        callbacks.triggerContactInfoValidation()
    }
}
