/*
 * Builds the multi-city flight search screen in Compose: one card per leg in a lazy list, the
 * passenger sheet, a search button and two alert popups. On first composition MultiCityScreenUI
 * calls loadMultiCityScreenState, which fills the row list, loads the on-screen labels and seeds
 * the first leg's origin and the second leg's date. Only after that does it copy the labels into
 * the map that all texts read. Taps on the list background go through detectTapToClearSelection to
 * drop the card selection. The search button checks the legs with validateUniqueOrigins, and
 * removeSelectedItems deletes legs from both of the view model's lists.
 */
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.search.components.PaxBottomSheetComponent
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.presentation.molecule.CalenderBottomView
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Runs as one ordered pass: refill rows, set the editing flag, publish labels, then seed origin
 * and dates. The label keys are fixed, and a missing label becomes an empty string, so every key
 * in the published map is present with a non-null value. The origin is seeded before the return
 * date, so leg 0 is settled before leg 1 is written and duplicate dates are checked.
 */
private suspend fun loadMultiCityScreenState(
    multiCityTripData: MutableList<MultiCityTripData>,
    searchViewModel: OnDSearchViewModel,
    resourceKit: ResourceKit,
    originAirportCode: String?,
    departureLocalDate: LocalDate?,
    returnLocalDate: LocalDate?,
    labels: MutableState<Map<String, String?>>
) {
    // Restore trips from the backup when the list is empty
    if (multiCityTripData.isEmpty()) {

        multiCityTripData.addAll(searchViewModel.multiCityTripsBackup)

    }

    // Use segment count to determine editing state
    val hasEditedTrips = searchViewModel.multiCityTrips.size > 2

    // True only when multiCityTrips has more than two entries.
    searchViewModel.isEditingLiveData.value = hasEditedTrips

    // Load labels
    val labelData = mapOf(
        "add_another_flight" to (resourceKit.getLabel("add_another_flight") ?: ""),
        "search_flights" to (resourceKit.getLabel("search_flights") ?: ""),
        "text_from" to (resourceKit.getLabel("text_from") ?: ""),
        "text_to" to (resourceKit.getLabel("text_to") ?: ""),
        "date" to (resourceKit.getLabel("date") ?: ""),
        "text_reset" to (resourceKit.getLabel("text_reset") ?: ""),
        "delete" to (resourceKit.getLabel("delete") ?: ""),
        "reset_alert_title" to (resourceKit.getLabel("reset_alert_title") ?: ""),
        "clear_search_data_confirmation" to (resourceKit.getLabel("clear_search_data_confirmation") ?: ""),
        "minimum_segments_required" to (resourceKit.getLabel("minimum_segments_required") ?: ""),
        "flight_deleted_message" to (resourceKit.getLabel("flight_deleted_message") ?: ""),
        "undo" to (resourceKit.getLabel("undo") ?: ""),
        "tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""),
        "origin_destination_same_error" to (resourceKit.getLabel("origin_destination_same_error") ?: ""),
        "continue" to (resourceKit.getLabel("continue") ?: "")
    )
    // Written through the MutableState so the caller can read the finished map once this suspend
    // function returns.
    labels.value = labelData

    // Seeding is skipped while a search is running or when no origin code was passed in.
    if (!searchViewModel.isSearchInProgress.value && originAirportCode != null) {
        val origin = resourceKit.airportRouteMapProvider.getAirportData(originAirportCode)
        if (multiCityTripData.isNotEmpty()) {
            val firstTrip = searchViewModel.multiCityTrips.getOrNull(0)
            // Only a leg with no origin is seeded, so an origin the user already picked is kept. A
            // missing leg also passes, because getOrNull gives null; the date below is then set
            // only if a leg exists at index 0 after setMultiCityOrigin.
            if(firstTrip?.origin ==null) {

                searchViewModel.setMultiCityOrigin(0, origin)
                // The departure date goes straight onto the leg object, unlike the return date
                // below, which goes through updateMultiCityDate together with a day name.
                searchViewModel.multiCityTrips.getOrNull(0)?.selectedDate = departureLocalDate
            }
        }
    }
    // The return date lands in the leg at index 1, so at least two rows are needed. For example,
    // with three rows, leg 0 keeps the departure date and leg 1 gets the return date.
    if (returnLocalDate != null && multiCityTripData.size > 1) {

        val calendarType = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK
        // The display name comes from the date's weekday through CalendarPickerUtils and is stored
        // with the date.
        val dayOfWeek: DayOfWeek = returnLocalDate.dayOfWeek
        val dayName = CalendarPickerUtils.getDayDisplayName(dayOfWeek)


        searchViewModel.updateMultiCityDate(
            1,
            returnLocalDate,
            dayName
        )

        // Runs after the update so the new date in slot 1 is part of the check.
        searchViewModel.clearDuplicateMultiCityDates()
    }
}

/**
 * Runs inside pointerInput and suspends for as long as that modifier lives. It answers each tap it
 * detects on the list. -1 means no card is selected, the same value selectedIndex starts with.
 */
private suspend fun PointerInputScope.detectTapToClearSelection(
    selectedCardIndex: MutableIntState,
    searchViewModel: OnDSearchViewModel
) {
    detectTapGestures(
        onTap = {
            // Clear card selection
            selectedCardIndex.intValue = -1
            // Clear any active editing cards
            searchViewModel.setEditing(false)
            // Clear destination suggestions
            searchViewModel.clearDestinationSuggestions()
        }
    )
}

/**
 * Draws one city slot of a leg card. When title and subtitle are both empty, only the centred
 * label is drawn. Otherwise the title is drawn above the subtitle.
 */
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
        // Both texts must be empty to show the label. With a title but an empty subtitle, the
        // second branch still runs and draws an empty subtitle line.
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
                // The subtitle is held to one line and cut with an ellipsis, so long names do not
                // grow the card.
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


/**
 * The multi-city search: one row per leg (from, to, date), "add another flight" while fewer than
 * six legs are listed, the passenger and cabin row, the promo code, and the search button. The
 * search goes out (bottomSheet) only when every leg is complete and no two neighbouring legs leave
 * from the same airport. label and errorMessage carry the origin and destination codes of the
 * one-way search, adultCount and childCount its departure and return dates; the first leg is
 * seeded from them.
 */
@Composable
fun MultiCityScreenUI(
    resourceKit: ResourceKit,
    label: String,
    multiCityViewModel: OnDSearchViewModel,
    bottomSheet: () -> Unit,
    errorMessage: String,
    adultCount: LocalDate?,
    childCount: LocalDate?
) {
    // UI State Management
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Both state holders below are only handed to MultiCityLazyListContent, which reads and writes
    // them.
    val activeIndex = remember { mutableIntStateOf(-1) }
    val selectedTripId = remember { mutableLongStateOf(0L) }
    // Null until the labels are loaded, so every text lookup falls back to an empty string.
    val globalString = remember { mutableStateOf<Map<String, String>?>(null) }
    // Raw label map from loadMultiCityScreenState. Its values may be null by type, while
    // globalString holds the non-null copy.
    val labels = remember { mutableStateOf<Map<String, String?>>(emptyMap()) }
    // One row per leg; the rows carry the legs' error flags, the view model's legs their values.
    val multiTripData = multiCityViewModel.multiCityTripsBackup
    // Scope tied to this composable; it runs the suspend sheet hide calls from click callbacks.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded the passenger sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isDeleting = remember { mutableStateOf(false) }
    val isAddEnabled = remember { mutableStateOf(false) }
    val removedTrips = remember { mutableStateListOf<MultiCityTripData>() }
    val removedIndexes = remember { mutableStateListOf<Int>() }
    val isDeleteConfirmed = remember { mutableStateOf(false) }
    // The template leg starts with showErrorValidations set to true.
    val latestTrip = remember { mutableStateOf(MultiCityTripData(showErrorValidations = true)) }
    val selectedItems = remember { mutableStateOf<List<Int>>(emptyList()) }
    val sameOriginErrorPopup = remember { mutableStateOf(false) }
    val minimumSegmentsPopup = remember { mutableStateOf(false) }
    val layoutDirection = LocalLayoutDirection.current
    // Screen width in dp as a Float, passed on to the list content.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // Keyed on Unit, so it runs once each time the screen enters composition. Until the load
    // finishes, globalString stays null and the button and popup texts are empty.
    LaunchedEffect(Unit) {
        loadMultiCityScreenState(
            multiTripData,
            multiCityViewModel,
            resourceKit,
            label,
            adultCount,
            childCount,
            labels
        )
        // Maps each nullable value to an empty string, so lookups only need the missing-key
        // fallback.
        globalString.value = labels.value.mapValues { it.value.orEmpty() }
    }
    // Leaving the screen clears the legs' error flags.
    DisposableEffect(Unit) {
        // Sets the view model's multi-city flag and clears destination suggestions when the screen
        // enters composition.
        multiCityViewModel.setMultiCityFlag(true)
        multiCityViewModel.clearDestinationSuggestions()
        // Created on entry but only disposed in onDispose, so the errors are cleared when the
        // screen leaves.
        val clearErrors = ClearTripErrorsDisposable(multiCityViewModel)
        onDispose { clearErrors.dispose() }
    }
    // Keyed on the row count, so it restarts when a recomposition sees a different number of legs,
    // for example after adding or deleting one.
    LaunchedEffect(multiTripData.size) {
        ReloadTripCountEffect(multiCityViewModel).invoke()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all the height the search button leaves free.
        // pointerInput(Unit) keeps one tap detector for the list's lifetime.
        LazyColumn(
            modifier = Modifier
                .padding(Dimens.screenPadding)
                .weight(1f)
                .testTag("multiCityList")
                .pointerInput(Unit) {
                    // Reads selectedIndex through its state holder, so the long-lived detector
                    // always writes the current value.
                    detectTapToClearSelection(selectedIndex, multiCityViewModel)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // MultiCityLazyListContent returns a builder that is applied to this LazyListScope, so
            // the leg rows become list items.
            MultiCityLazyListContent(
                multiTripData,
                selectedIndex,
                layoutDirection,
                screenWidth,
                isDeleting,
                activeIndex,
                multiCityViewModel,
                selectedTripId,
                isAddEnabled,
                removedTrips,
                isDeleteConfirmed,
                removedIndexes,
                resourceKit,
                globalString,
                latestTrip,
                selectedItems,
                scope,
                sheetState
            ).invoke(this)
        }

        // sheetState.hide is a suspend call, so the close callback launches it in the remembered
        // scope.
        PaxBottomSheetComponent(
            sheetState,
            { scope.launch { sheetState.hide() } },
            resourceKit,
            multiCityViewModel,
        )

        // The search button's action is handed to MultiCityConfirmAction together with the view
        // model, the selection and the rows.
        CalenderBottomView(
            onClick = MultiCityConfirmAction(
                multiCityViewModel,
                selectedIndex,
                multiTripData
            ) {
                // Neighbouring legs may not leave from the same airport.
                if (validateUniqueOrigins(multiCityViewModel, -1) && multiTripData.isNotEmpty()) {
                    // Reached only when no two neighbouring legs share an origin and at least one
                    // row exists. Calling validateUniqueOrigins with -1 has a side effect: on
                    // failure it clears the later leg's origin.
                    bottomSheet()
                } else {
                    // This popup also shows when there are no rows, even though its text is about
                    // matching origins.
                    sameOriginErrorPopup.value = true
                }
            },
            title = "",
            description = "",
            buttonText = globalString.value?.get("search_flights") ?: "",
            borderStroke = BorderStroke(Dimens.borderWidth, colorResource(id = R.color.color_gray_bf)),
            modifier = Modifier
                .testTag("searchFlights")
                .fillMaxWidth(),
            containerColor = colorResource(id = R.color.color_white),
        )
    }

    // Both dialogs sit outside the Column and are drawn only while their state holder is true.
    // Each one's confirm action closes it.
    ShowPopupDialog(
        state = minimumSegmentsPopup,
        resourceKit = resourceKit,
        secondText = globalString.value?.get("minimum_segments_required") ?: "",
        thirdText = globalString.value?.get("tx_ok") ?: "",
        onConfirm = { minimumSegmentsPopup.value = false }
    )
    ShowPopupDialog(
        state = sameOriginErrorPopup,
        resourceKit = resourceKit,
        secondText = globalString.value?.get("origin_destination_same_error") ?: "",
        thirdText = globalString.value?.get("tx_ok") ?: "",
        onConfirm = { sameOriginErrorPopup.value = false }
    )
}


/**
 * Shows an alert only while state is true. Dismiss and cancel set state to false themselves, but
 * confirm only calls onConfirm, so the caller must close the dialog there. The cancel button
 * appears only when defaultFlags is true, and its text is empty.
 */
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
    if (state.value) {
        EyAlertDialog(
            resourceKit = resourceKit,
            title = firstText,
            message = secondText,
            onConfirm = {
                onConfirm()
            },
            onDismissRequest = {
                state.value = false
                onHideDialog?.invoke()
            },
            confirmText = thirdText, cancelText = "", dismissOnClickOutside = true,
            hasCancel = defaultFlags,
            onCancel = {
                state.value = false
            }
        )
    }

}

/**
 * Removes the selected indexes from multiCityTrips and from multiCityTripsBackup. Duplicates are
 * dropped and removal runs from the highest index down. For example, [1, 3, 1] becomes [3, 1], so
 * removing 3 first leaves index 1 pointing at the same leg. An index outside a list is skipped for
 * that list alone. The callback gets true, the removed legs (highest index first) and the
 * selection as passed in, duplicates included.
 */
fun removeSelectedItems(
    selectedItems: List<Int>,
    multiCityViewModel: OnDSearchViewModel,
    onCompletion: (Boolean, List<MultiCityTripData>, List<Int>) -> Unit,
) {
    // Filled only from multiCityTrips; legs removed only from the backup are not reported.
    val tripsToRemove = mutableListOf<MultiCityTripData>()
    // Highest index first, so earlier removals do not shift the later ones
    selectedItems.distinct().sorted().reversed().forEach { index ->
        if (index in 0 until multiCityViewModel.multiCityTrips.size) {
            tripsToRemove.add(multiCityViewModel.multiCityTrips[index])
            multiCityViewModel.multiCityTrips.removeAt(index)
        }
        // Checked on its own, because the backup and the live list can differ in length.
        if ((index >= 0) && index in multiCityViewModel.multiCityTripsBackup.indices) {
            multiCityViewModel.multiCityTripsBackup.removeAt(index)
        }
    }
    onCompletion(true, tripsToRemove, selectedItems)
    // Runs only after the callback, so onCompletion sees the lists already shrunk.
    multiCityViewModel.checkTripListEmpty()
}

/**
 * Compares each leg's origin code with the next leg's. At the first match it clears one origin and
 * returns false. With indexToUpdate -1 it clears the later leg, with null leg 0, and with any
 * other value that index. For example, origins A, B, B with -1 clear leg 2. A null origin never
 * matches, and fewer than two legs make the loop empty, so the result is true.
 */
fun validateUniqueOrigins(multiCityViewModel: OnDSearchViewModel, indexToUpdate: Int?) : Boolean {
    for (i in 0 until multiCityViewModel.multiCityTrips.size - 1) {
        val airportCode = multiCityViewModel.multiCityTrips[i].origin?.airportCode
        if (airportCode != null && airportCode == multiCityViewModel.multiCityTrips[i + 1].origin?.airportCode) {
            when (indexToUpdate) {
                -1 -> multiCityViewModel.setMultiCityOrigin(i + 1, null)
                else -> multiCityViewModel.setMultiCityOrigin(indexToUpdate ?: 0, null)
            }
            return false
        }
    }
    return true
}
