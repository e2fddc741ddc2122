/*
 * Builds the frequent flyer step of check-in as one Compose screen: passenger stepper cards and a
 * number entry card in a scrolling area, with a divider and an action button pinned below. The
 * screen keeps its own state for the typed number, the confirm checkbox, a validity flag and the
 * button labels. The submit card reports typed text through a local validator, which sets the flag
 * that goes back into the card as `isEnable`. A click on the button reuses that flag to decide
 * whether `callbacks.onConfirmClick` runs. A loading `StateFlow` drives a shared progress dialog.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ey.model.feature.checkin.PreviousPassengerData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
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
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState

import ey.material.components.presentation.EyFilledButton
import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FrequentFlyerComponent(
    currentPassengerData: CurrentPassengerData,
    previousPassengerData: List<PreviousPassengerData>,
    resourceKit: ResourceKit,
    frequentFlyerViewState: FrequentFlyerViewState,
    modifier: Modifier,
    isLoadingState: StateFlow<Boolean>,
    callbacks: FrequentFlyerCallbacks,
    onTrack: (AdobeTrackActionModel) -> Unit
) {

    val labelMap = remember { mutableStateOf<Map<String, String?>?>(null) }

    // `collectAsState` recomposes on each emission, so the dialog is shown or dismissed again on
    // every recomposition, not only when the value changes.
    val isLoading = isLoadingState.collectAsState().value
    val context = LocalContext.current
    if (isLoading) {
        ProgressDialogUtil.showProgress(context)
    } else {
        ProgressDialogUtil.dismissProgress()
    }
    // Dismisses the dialog when the screen leaves composition, so a load still running then cannot
    // leave it on screen.
    DisposableEffect(Unit) {
        onDispose { ProgressDialogUtil.dismissProgress() }
    }

    val isPrefilled = frequentFlyerViewState.isPrefilled

    // Seeded once from the view state; later changes to `frequentFlyerCardNumber` do not reset it.
    // `isSubmitEnabled` starts false even if this seed is valid, and stays false until the first
    // edit.
    val ffpNumber = remember {
        mutableStateOf(frequentFlyerViewState.frequentFlyerCardNumber)
    }

    val isChecked = remember {
        mutableStateOf(false)
    }
    val isSubmitEnabled = remember {
        mutableStateOf(false)
    }

    // Labels load once. Until they do, `labelMap` is null and the button text is empty.
    LaunchedEffect(Unit) {

        val btnNameConf = resourceKit.getLabel("confirm") ?: ""
        val btnNameSkip = resourceKit.getLabel("skip") ?: ""

        labelMap.value = mapOf(
            "confirm" to btnNameConf,
            "skip" to btnNameSkip
        )

    }
    // An entry counts as valid when it is empty or exactly twelve digits. For example, "" and
    // "123456789012" set the flag true, while "12345" or "12345678901a" leave it false.
    fun onNumberChange(newFrequentFlyerNumber: String) {
        ffpNumber.value = newFrequentFlyerNumber
        isSubmitEnabled.value = false
        if (newFrequentFlyerNumber.isEmpty() ||
            Regex("^[0-9]{12}$").matches(newFrequentFlyerNumber)) {
            isSubmitEnabled.value = true
        }
    }
    // The outer column stacks to the bottom. The weighted inner column takes the leftover height
    // and scrolls, so the divider and button stay fixed below it. `testTagsAsResourceId` exposes
    // the test tags as resource ids to UI automation.
    Column(

        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .fillMaxSize()
            .semantics {
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(Dimens.dp16)
                .testTag("PersonalInformationColumn")
        ) {
            // Writes into the caller's object during composition, so the stepper cards always
            // receive 0.5 on this screen.
            currentPassengerData.progressPercentage = 0.5f
            PaxStepperCards(
                currentPassengerData = currentPassengerData,
                previousPassengerData = previousPassengerData,
                resourceKit = resourceKit,
                onNext = callbacks.onUpdateReviewScreenData,
                sendAdobeAnalytics = onTrack,
                frequentFlyerViewState = frequentFlyerViewState
            )
            Spacer(modifier = Modifier.height(Dimens.dp16))
            // View state changes pass straight through to the callbacks. Number edits go through
            // the local validator first.
            FrequentFlyerSubmitCard(
                resourceKit = resourceKit,
                frequentFlyerViewState = frequentFlyerViewState,
                onFrequentFlyerNumberChange = { newFrequentFlyerNumber ->
                    onNumberChange(newFrequentFlyerNumber)
                },
                onViewStateChanged = callbacks.updateFrequentFlyerViewState,
                onConfirmChange = { checkValue ->
                    isChecked.value = checkValue
                },
                modifier = Modifier,
                isEnable = isSubmitEnabled.value
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("horizontalDivider"),
            color = colorResource(id = R.color.eys_44)
        )
        // "skip" shows only when the box is unchecked and nothing is prefilled. Any other
        // combination shows "confirm".
        val text = labelMap.value?.get(
            if (!isChecked.value && !isPrefilled) {
                "skip"
            } else {
                "confirm"
            }
        ).orEmpty()
        EyFilledButton(
            modifier = Modifier
                .padding(Dimens.dp16)
                .height(Dimens.dp48)
                .fillMaxWidth()
                .testTag("ffpSubmitButton"),
            text = text,
            onClick = {
                // Confirmation is blocked while the box is checked and the number is not twelve digits
                isSubmitEnabled.value = isChecked.value &&
                        !Regex("^[0-9]{12}$").matches(ffpNumber.value)
                if (!isSubmitEnabled.value)
                    callbacks.onConfirmClick(isChecked.value)
            })
    }
}
