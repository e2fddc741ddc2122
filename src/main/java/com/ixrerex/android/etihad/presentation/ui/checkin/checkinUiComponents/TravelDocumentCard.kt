/*
 * Renders one step of a passenger's check-in document flow: a card chosen by the liveComponent
 * key, followed by a footer of Confirm, Try again and Edit buttons. View states come in as
 * parameters and StateFlows, and edits go out through the on...Change callbacks, which the caller
 * must turn into new view states for the card to update. Button labels are read once from
 * ResourceKit into local state, and nothing inside the outer column renders until they arrive. A
 * loading flag drives a shared progress dialog, which is dismissed when the card leaves
 * composition. Confirm first reports the step through onTravelDocumentChange and then calls
 * onConfirm only if that step's input passes its check.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewScreenState
import com.ey.model.feature.checkin.DocumentType
import com.ey.model.feature.checkin.PreviousPassengerData
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.dp
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.EyOutlinedButton
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.flow.StateFlow

/**
 * Chooses what to show purely from string keys: liveComponent picks the card and the buttons, and
 * liveState narrows the "personalDetails" step to the passport or the ID card form.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TravelDocumentCard(
    currentPassengerData: CurrentPassengerData,
    previousPassengerData: List<PreviousPassengerData>,
    resourceKit: ResourceKit,
    travelDocumentViewState: TravelDocumentViewState,
    passportInfoViewState: PassengerInfoViewState,
    idCardInfoViewState: PassengerInfoViewState,
    onPassportChange: (PassengerInfoViewState) -> Unit,
    visaInfoViewState: VisaInfoViewState,
    onVisaChange: (VisaInfoViewState) -> Unit,
    usScenariosViewState: USScenarioViewState,
    onUsScenarioChange: (USScenarioViewState) -> Unit,
    onTravelDocumentChange: (String) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier,
    isLoadingState: StateFlow<Boolean>,
    liveComponent: String,
    onComponentChange: (ReviewScreenState) -> Unit,
    liveComponentState: StateFlow<String?>?,
    onStateChange: (String?) -> Unit,
    greenCardInfoViewState: GreenCardInfoViewState,
    onGreenCardChange: (GreenCardInfoViewState) -> Unit,
    destinationAddressViewState: DestinationAddressViewState,
    onDestinationChange: (DestinationAddressViewState) -> Unit,
    countryOfResidenceViewState: CountryOfResidenceViewState,
    onCountryChange: (CountryOfResidenceViewState) -> Unit,
    getDocumentOCRData: (DocumentType?) -> Unit,
    resetDocumentScannedStatus: (DocumentType) -> Unit,
    onPaxStepperChange: (AdobeTrackActionModel) -> Unit,
    frequentFlyerViewState: FrequentFlyerViewState
) {
    // Holds the label map. It stays null until the LaunchedEffect below fills it, and while it is
    // null the scroll area and every footer button are skipped.
    var resultData by remember { mutableStateOf<Map<String, String>?>(null) }
    // Collected as Compose state, so each emission recomposes the card and updates the progress
    // dialog call below.
    val isLoading by isLoadingState.collectAsState()
    // Null when no flow is supplied or when the flow's current value is null. Both cases are
    // treated alike by the button logic and the personalDetails validation.
    val liveState = liveComponentState?.collectAsState()?.value
    // True when neither scanned document reports a name mismatch
    val shouldHideHeader = passportInfoViewState.scannedDoc?.isNameMismatched != true &&
            visaInfoViewState.scannedDoc?.isNameMismatched != true
    // Because && binds tighter than ||, this is (passport group and a scanned passport that is
    // invalid) or (visa group and a scanned visa that is invalid). For example, "visa" with a
    // scanned document and isInputValid false gives true, so Try again replaces Confirm.
    val shouldShowTryAgain = (liveComponent == "personalDetails" || liveComponent == "passport") && !passportInfoViewState.isInputValid && passportInfoViewState.scannedDoc != null ||
            (liveComponent == "visa" || liveComponent== "countryEntryDocument") && visaInfoViewState.scannedDoc != null && !visaInfoViewState.isInputValid

    // Mirrors shouldShowTryAgain but requires valid input. For a key in one of these groups that
    // has a scanned document, exactly one of the two flags is true.
    val shouldShowEditInfo = ((liveComponent == "personalDetails" || liveComponent == "passport") && passportInfoViewState.isInputValid && passportInfoViewState.scannedDoc != null) ||
            ((liveComponent == "visa" || liveComponent== "countryEntryDocument") && (visaInfoViewState.scannedDoc != null && visaInfoViewState.isInputValid))

    // When this is true, the whole footer is hidden, including the divider. For example,
    // liveComponent "personalDetails" with liveState null and no name mismatch hides it. If any
    // scanned document has a name mismatch, the footer stays visible.
    val shouldHideConfirmButton = shouldHideHeader && ((liveComponent == "personalDetails" && liveState == null) || liveState == "personalDetails")
    // The document form shown names its document ("passport" or "identityCard"): the tab the
    // personal details are confirmed and requested as.
    val onDocumentChange: (PassengerInfoViewState) -> Unit = { it.documentType.takeIf(String::isNotEmpty)?.let(onStateChange); onPassportChange(it) }
    // Keyed on Unit, so this runs once each time the card enters composition. A different
    // resourceKit passed later does not reload the labels.
    LaunchedEffect(Unit) {
        // A missing label becomes an empty string, so a button then shows blank text instead of
        // failing.
        val labels = listOf(
            "country" to (resourceKit.getLabel("country") ?: ""),
            "confirm" to (resourceKit.getLabel("confirm") ?: ""),
            "continue" to (resourceKit.getLabel("continue") ?: ""),
            "try_again" to (resourceKit.getLabel("try_again") ?: ""),
            "edit" to (resourceKit.getLabel("edit") ?: "")
        )
        // Writing the state triggers recomposition, and only then is the content under
        // resultData?.let composed.
        resultData = labels.toMap()
    }

    // Runs during composition, so it is repeated on every recomposition and keeps the dialog in
    // step with the current loading flag.
    if (isLoading) ProgressDialogUtil.showProgress(LocalContext.current) else ProgressDialogUtil.dismissProgress()
    // Dismisses the dialog when the card leaves composition, even if isLoading is still true at
    // that moment.
    DisposableEffect(Unit) {
        onDispose { ProgressDialogUtil.dismissProgress() }
    }

    // testTagsAsResourceId exposes the test tags below as resource IDs to UI automation tools.
    Column(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column's weight(1f) lets the scroll area fill the remaining height, which
        // keeps the footer buttons pinned at the bottom.
        resultData?.let { data ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = Dimens.spacing)
                    .verticalScroll(rememberScrollState())
                    .testTag("PersonalInformationColumn")
            ) {
                Spacer(modifier = Modifier.height(Dimens.spacing))
               // Writes directly to the shared currentPassengerData during composition, before
               // PaxStepperCards reads it. For example, "visa" sets 0.25. Any other key leaves the
               // previous value in place.
               when(liveComponent) {
                   "passport" , "personalDetails" -> {
                       currentPassengerData.progressPercentage = 0f
                   }
                   "visa" -> {
                       currentPassengerData.progressPercentage = 0.25f
                   }
               }
                // The stepper appears only when neither scanned document reports a name mismatch.
                if (shouldHideHeader) {
                    PaxStepperCards(currentPassengerData, previousPassengerData, resourceKit, onComponentChange, onPaxStepperChange, frequentFlyerViewState)
                }


                Spacer(modifier = Modifier.height(Dimens.spacing))

                // A liveComponent matching none of these branches renders no card, only the
                // spacers. "_permanentResidentCard" goes to the visa card, while
                // "permanentResidentCard" goes to the green card card. The showIdCard flag passed
                // to TravelDocumentsScreen is false only for "passport".
                when (liveComponent) {
                    "redressNumber", "knownTravelerNumber" -> UsScenariosCard(
                        resourceKit,
                        usScenariosViewState,
                        onUsScenarioChange
                    )

                    "countryOfResidence" -> CountryOfResidenceCard(
                        resourceKit,
                        countryOfResidenceViewState,
                        onCountryChange,
                        Modifier
                    )

                    "passport" -> TravelDocumentsScreen(
                        resourceKit = resourceKit,
                        travelDocumentViewState = travelDocumentViewState,
                        passportInfoViewState = passportInfoViewState,
                        idCardInfoViewState = idCardInfoViewState,
                        onEditClick = onPassportChange,
                        showIdCard = false,
                        modifier = Modifier,
                        // The card has one callback for the passenger's document state; ID card
                        // edits go the same way.
                        onPassportChange = onDocumentChange,
                        onIdCardChange = onDocumentChange,
                        onDocumentTypeSelected = getDocumentOCRData,
                        resetDocumentScannedStatus = resetDocumentScannedStatus,
                        sendAdobeAnalytics = onPaxStepperChange
                    )

                    "identityCard", "personalDetails" -> TravelDocumentsScreen(
                        resourceKit = resourceKit,
                        travelDocumentViewState = travelDocumentViewState,
                        passportInfoViewState = passportInfoViewState,
                        idCardInfoViewState = idCardInfoViewState,
                        onEditClick = onPassportChange,
                        showIdCard = true,
                        modifier = Modifier,
                        onPassportChange = onDocumentChange,
                        onIdCardChange = onDocumentChange,
                        onDocumentTypeSelected = getDocumentOCRData,
                        resetDocumentScannedStatus = resetDocumentScannedStatus,
                        sendAdobeAnalytics = onPaxStepperChange
                    )

                    "destinationAddress" -> DestinationAddressCard(
                        resourceKit,
                        destinationAddressViewState,
                        onDestinationChange
                    )

                    "visa", "countryEntryDocument", "_permanentResidentCard" -> VisaInformationCard(
                        resourceKit = resourceKit,
                        infoViewState = visaInfoViewState,
                        onNationalityChange = onVisaChange,
                        onIssuingCountryChange = onVisaChange,
                        onDateChange = onVisaChange,
                        sendAdobeAnalytics = { onPaxStepperChange(AdobeTrackActionModel(eventName = it, linkName = it)) },
                        onScanDocument = { getDocumentOCRData(it) }
                    )
                    "residentAlienCard", "permanentResidentCard" -> GreenCardViewCard(
                        resourceKit,
                        greenCardInfoViewState,
                        onGreenCardChange
                    )
                }
            }

            // The divider follows the same rule as the footer: it is shown whenever
            // shouldHideConfirmButton is false.
            if (!shouldHideConfirmButton) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("horizontalDivider"),
                    color = colorResource(R.color.spacerline)
                )
            }
            // Confirm and Try again never appear together. Edit, however, can appear alongside
            // Confirm.
            if(!shouldHideConfirmButton && !shouldShowTryAgain) {
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(all = Dimens.spacing)
                        .height(Dimens.buttonHeight)
                        .testTag("confirmButton"),
                    text = when {
                        // "Continue" replaces "Confirm" only on the "visa" step when the passenger
                        // chose to provide visa details later. "countryEntryDocument" always shows
                        // "Confirm".
                        liveComponent == "visa" && visaInfoViewState.provideVisaInformationLater -> data["continue"]
                            ?: ""

                        else -> data["confirm"] ?: ""
                    },
                    onClick = {
                        onTravelDocumentChange(liveComponent)
                        val valid = when (liveComponent) {
                            "visa" -> visaInfoViewState.provideVisaInformationLater || visaInfoViewState.isInputValid
                            "countryOfResidence" -> countryOfResidenceViewState.isInputValid
                            "redressNumber" -> usScenariosViewState.isInputValid
                            "knownTravelerNumber" -> usScenariosViewState.isInputValid
                            "personalDetails" -> {
                                 // For personalDetails, the passport form is checked when
                                 // liveState is "passport" and the ID card form when it is
                                 // "identityCard". Any other liveState, including null, makes the
                                 // step invalid and blocks onConfirm. Keys that reach the else
                                 // branch below, such as "passport", "identityCard",
                                 // "countryEntryDocument" or "_permanentResidentCard", always
                                 // count as valid.
                                 if(liveState == "passport") passportInfoViewState.isInputValid
                                else liveState == "identityCard" && idCardInfoViewState.isInputValid
                            }
                            "destinationAddress" -> destinationAddressViewState.isInputValid
                            "residentAlienCard", "permanentResidentCard" -> greenCardInfoViewState.isInputValid
                            else -> true
                        }
                        if (valid) {
                            // onTravelDocumentChange has already run above whatever the outcome,
                            // so the step is reported even when validation fails and onConfirm is
                            // skipped.
                            onConfirm()
                        }
                    },
                    textStyle = typography.labelLarge
                )
            }
            // Shown in place of Confirm when a scanned document failed validation, and only when
            // the footer is visible.
            if(shouldShowTryAgain && !shouldHideConfirmButton) {
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(all = Dimens.spacing)
                        .height(Dimens.buttonHeight)
                        .testTag("retryButton"),
                    text = data["try_again"] ?: "",
                    onClick = {
                        if (liveComponent == "personalDetails" || liveComponent == "passport") {
                         // Only a copy with showRetryOption set is passed on. The card shows the
                         // change only after the caller feeds it back through
                         // passportInfoViewState. The ID card view state is never touched here.
                         onPassportChange(passportInfoViewState.copy(showRetryOption = true))
                        } else if (liveComponent == "visa" || liveComponent== "countryEntryDocument") {
                            // The same retry request for the visa group goes through onVisaChange.
                            onVisaChange(visaInfoViewState.copy(showRetryOption = true))
                        }
                    },
                    textStyle = typography.labelLarge,
                    contentPadding = PaddingValues(
                        horizontal = Dimens.buttonPaddingHorizontal,
                        vertical = Dimens.buttonPaddingVertical
                    )
                )
            }
            // Shown when a scanned document passed validation, as an outlined button under
            // Confirm. Its bottom-only padding stacks it tightly below the filled button.
            if(shouldShowEditInfo && !shouldHideConfirmButton) {
                EyOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = Dimens.spacing, end = Dimens.spacing, bottom = Dimens.spacing)
                        .height(Dimens.buttonHeight)
                        .testTag("editButton"),
                    text = data["edit"] ?: "",
                    onClick = {
                        if (liveComponent == "personalDetails" || liveComponent == "passport") {
                            // Sends the same showRetryOption copy as Try again. The two buttons
                            // differ only in label, style and when they are shown.
                            onPassportChange(passportInfoViewState.copy(showRetryOption = true))
                        } else if (liveComponent == "visa" || liveComponent== "countryEntryDocument") {
                            // The same request for the visa group. Any other key makes this click
                            // do nothing.
                            onVisaChange(visaInfoViewState.copy(showRetryOption = true))
                        }
                    },
                    border = BorderStroke(1.dp, colorResource(R.color.ey_color_secondary_purple)),
                    textStyle = typography.labelLarge,
                    contentPadding = PaddingValues(
                        horizontal = Dimens.buttonPaddingHorizontal,
                        vertical = Dimens.buttonPaddingVertical
                    )
                )
            }
        }
    }
}
