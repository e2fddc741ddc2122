@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.input.pointer.pointerInput
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxBottomSheetComponent
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.extensions.findActivity
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.molecule.CalenderBottomView
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@Composable
fun CityPickerLayout(
    label: String,
    title: String,
    subtitle: String,
    modifier: Modifier,
    showError: Boolean = false,
    errorText: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When title and subtitle are both empty, only the label is shown. Otherwise the label is
        // not drawn.
        if (title.equals("") && subtitle.equals("")) {
            FormText(
                modifier = Modifier
                    .testTag(label)
                    .wrapContentSize()
                    .weight(1f),
                text = TextType.PlainText(label),
                color = colorResource(id = R.color.color_gray_4d),
                style = typography.labelMedium.copy(
                    fontSize = Dimens.labelTextSize, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
            )
        } else {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FormText(
                    modifier =  Modifier
                        .padding(bottom = Dimens.smallPadding)
                        .testTag(title),
                    text = TextType.PlainText(title),
                    color = colorResource(id = R.color.color_app_primary),
                    style = typography.labelMedium.copy(
                        fontSize = Dimens.titleTextSize, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                )
                FormText(
                    modifier =  Modifier
                        .testTag(subtitle)
                        .wrapContentSize(Alignment.Center),
                    text = TextType.PlainText(subtitle),
                    color = colorResource(id = R.color.color_primary),
                    style = typography.labelMedium.copy(
                        fontSize = Dimens.subtitleTextSize, fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiCityScreenUI(
    resourceKit: ResourceKit,
    label: String,
    multiCityViewModel: OnDSearchViewModel,
    bottomSheet: () -> Unit,
    errorMessage: String,
    adultCount: LocalDate,
    childCount: LocalDate
) {

    val uiState = multiCityViewModel.uiState.collectAsState()

    // UI State Management
    val selectedIndex = remember { mutableIntStateOf(0) }

    val windowWidthPx = remember { mutableLongStateOf(0L) }

    // Null until loadMultiCityData returns, so every text lookup falls back to an empty string
    // until then.
    var globalString by remember { mutableStateOf<Map<String, String>?>(null) }


    val multiTripData = multiCityViewModel.multiTripData

    val scope = rememberCoroutineScope()
    // The sheet opens fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isSheetOpen = multiCityViewModel.isSheetOpen.collectAsState()
    val buttonAddTrip = multiCityViewModel.buttonAddTrip.collectAsState()
    val showError = multiCityViewModel.showError.collectAsState()
    val showSnakbar = multiCityViewModel.showSnackbar.collectAsState()
    val sameOriginValidationError = multiCityViewModel.sameOriginValidationError.collectAsState()
    val updatedData = multiCityViewModel.updatedData.collectAsState()

    val departureDate = LocalDate.now()

    // -1 means no trip row is marked for deletion.
    val indexToDelete = remember { mutableIntStateOf(-1) }

    val context = LocalContext.current
    val shouldShowTripSnackbar = remember { mutableStateOf(value = false) }
    val combinedCities = remember { mutableStateListOf<MultiCityTripData>() }
    val indexes = remember { mutableStateListOf<Int>() }
    val sameOriginErrorPopup = remember { mutableStateOf(false) }
    val clearPopup = remember { mutableStateOf(false) }
    val deletePopup = remember { mutableStateOf(false) }
    val minimumSegmentsPopup = remember { mutableStateOf(false) }
    // Written by the change effect below and read when the reset is confirmed
    var pendingSearchDate: LocalDate? = null
    val layoutDirection = LocalLayoutDirection.current

    multiCityViewModel.initMultiCityState()

    DisposableEffect(Unit) {
        multiCityViewModel.initMultiCityState()
        onDispose { }
    }
    // Reruns whenever the add-trip, snackbar or error state or adultCount changes. Its result is
    // what a confirmed reset receives.
    LaunchedEffect(buttonAddTrip.value, showSnakbar.value, showError.value, adultCount) {
        pendingSearchDate = handleTripValidationChanges(
            multiCityViewModel,
            resourceKit,
            label,
            clearPopup,
            sameOriginErrorPopup,
            minimumSegmentsPopup,
            showError,
            buttonAddTrip,
            showSnakbar,
            isSheetOpen,
            indexes,
            deletePopup,
            combinedCities
        )
    }
    if (clearPopup.value) {
        ShowPopupDialog(
            clearPopup,
            resourceKit,
            globalString?.get("reset_alert_title") ?: "",
            globalString?.get("clear_search_data_confirmation") ?: "",
            globalString?.get("continue") ?: "",
            {
                resetMultiCitySearch(
                    multiCityViewModel,
                    clearPopup,
                    label,
                    multiTripData,
                    pendingSearchDate,
                    adultCount
                )
            },
            { multiCityViewModel.updateTrips() },
            true,
        )
    }

    // Keyed on the count only, so it reruns when trips are added or removed, not when one is
    // edited.
    LaunchedEffect(multiTripData.size) {
        multiCityViewModel.updateTrips()
    }

    LaunchedEffect(
        Unit,
        label,
        uiState.value,
        adultCount,
        sameOriginValidationError
    ) {
        globalString = loadMultiCityData(
            multiTripData,
            multiCityViewModel,
            resourceKit,
            label,
            departureDate,
            adultCount
        )
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(Dimens.screenPadding)
                .weight(1f)
                .pointerInput(Unit) {
                    detectTapGestures {
                        // A tap anywhere on the list clears the marked row, so a later validation
                        // treats it as none selected.
                        indexToDelete.intValue = -1
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            multiCityTripItems(
                multiTripData,
                indexToDelete,
                layoutDirection,
                screenWidth,
                uiState,
                selectedIndex,
                multiCityViewModel,
                windowWidthPx,
                sameOriginErrorPopup,
                indexes,
                shouldShowTripSnackbar,
                combinedCities,
                resourceKit,
                globalString,
                updatedData,
                isSheetOpen,
                scope,
                sheetState
            )
        }

        PaxBottomSheetComponent(
            sheetState,
            { scope.launch { sheetState.hide() } },
            resourceKit,
            multiCityViewModel,
        )

        CalenderBottomView(
            onClick = {
                if (validateUniqueOrigins(multiCityViewModel, indexToDelete.intValue) && multiTripData.isNotEmpty()) {
                    bottomSheet()
                }
            },
            label = "", title = "", subtitle = globalString?.get("search_flights") ?: "",
            border = BorderStroke(Dimens.borderWidth, colorResource(id = R.color.color_gray_bf)),
            modifier = Modifier
                .testTag("searchFlights")
                .fillMaxWidth(),
            color = colorResource(id = R.color.color_white),

            )

    }

    ShowPopupDialog(
        state = minimumSegmentsPopup,
        resourceKit = resourceKit,
        secondText = globalString?.get("minimum_segments_required") ?: "",
        thirdText = globalString?.get("tx_ok") ?: "",
        onConfirm = { minimumSegmentsPopup.value = false }
    )
    ShowPopupDialog(
        state = sameOriginErrorPopup,
        resourceKit = resourceKit,
        secondText = globalString?.get("origin_destination_same_error") ?: "",
        thirdText = globalString?.get("tx_ok") ?: "",
        onConfirm = { sameOriginErrorPopup.value = false }
    )

    // The same snackbar serves both delete paths. Undo and dismissal each go through their
    // handlers, which receive both flags.
    if (
        deletePopup.value || shouldShowTripSnackbar.value
    ) {
        val activity = context.findActivity()
        UIUtils.showSnackBar(
            activity,
            globalString?.get("flight_deleted_message") ?: "",
            EySnackbarType.INFO,
            deletePopup.value || shouldShowTripSnackbar.value,
            globalString?.get("undo") ?: "",
            null,
            {
                onDeleteSnackbarAction(
                    indexes,
                    deletePopup,
                    shouldShowTripSnackbar,
                    combinedCities,
                    multiCityViewModel
                )
            },
            {
                onDeleteSnackbarDismissed(
                    multiCityViewModel,
                    deletePopup,
                    shouldShowTripSnackbar,
                    indexes,
                    combinedCities,
                    selectedIndex
                )
            },
            snackbarColor = colorResource(id = R.color.color_light_green)
        )
    }

}


@Composable
fun ShowPopupDialog(
    state: MutableState<Boolean>,
    resourceKit: ResourceKit,
    firstText: String = "",
    secondText: String,
    thirdText: String,
    onConfirm: () -> Unit,
    onHideDialog: (() -> Unit)? = null,
    defaultFlags: Boolean = false,
) {
    // The dialog exists only while state is true. The first action calls onConfirm but does not
    // reset state, so onConfirm must set it false itself.
    if (state.value) {
        EyAlertDialog(
            resourceKit = resourceKit,
            firstTextRes = firstText,
            secondTextRes = secondText,
            onFirstAction = {
                onConfirm()
            },
            onDismissRequest = {
                state.value = false
                onHideDialog?.invoke()
            },
            thirdText = thirdText, fourthText = "", dismissable = true,
            defaultFlags = defaultFlags,
            onSecondAction = {
                state.value = false
            }
        )
    }

}

fun removeSelectedItems(
    selectedItems: List<Int>,
    multiCityViewModel: OnDSearchViewModel,
    onCompletion: (Boolean, List<MultiCityTripData>, List<Int>) -> Unit,
) {
    val tripsToRemove = mutableListOf<MultiCityTripData>()
    // Highest index first, so earlier removals do not shift the later ones
    selectedItems.distinct().sorted().reversed().forEach { index ->
        if (index in 0 until multiCityViewModel.tripDataList.size) {
            // The removed trips are collected in the same highest-first order. For selection [0,
            // 2, 2] they come back as trip 2, then trip 0.
            tripsToRemove.add(multiCityViewModel.tripDataList[index])
            multiCityViewModel.tripDataList.removeAt(index)
        }
        if ((index >= 0) && index in multiCityViewModel.multiTripData.indices) {
            multiCityViewModel.multiTripData.removeAt(index)
        }
    }
    // Always reports true, even when the selection was empty or out of range. The caller gets the
    // raw selection, duplicates included, not the deduplicated one.
    onCompletion(true, tripsToRemove, selectedItems)
    // Runs only after the callback, so onCompletion sees the lists already shrunk but before
    // updateTrips and the update flag.
    multiCityViewModel.updateTrips()
    multiCityViewModel.isTripListUpdated.value = true
}

/**
 * Only neighbouring trips are compared, so origins A, B, A pass. A null origin never matches.
 */
fun validateUniqueOrigins(multiCityViewModel: OnDSearchViewModel, indexToUpdate: Int?) : Boolean {
    // With fewer than two trips the range is empty and the check passes.
    for (i in 0 until multiCityViewModel.tripDataList.size - 1) {
        val airportCode = multiCityViewModel.tripDataList[i].origin?.airportCode
        if (airportCode != null && airportCode == multiCityViewModel.tripDataList[i + 1].origin?.airportCode) {
            // Stops at the first adjacent duplicate and clears one origin. With -1 (no row
            // selected) the later trip of the pair is cleared: origins A, A, B leave trip 1 with
            // no origin. Otherwise the origin at indexToUpdate is cleared, or at 0 when it is
            // null, even if that is not part of the pair.
            when (indexToUpdate) {
                -1 -> multiCityViewModel.tripDataList[i + 1].origin =
                    null
                else -> multiCityViewModel.tripDataList[indexToUpdate ?: 0].origin =
                    null
            }
            return false
        }
    }
    return true
}
