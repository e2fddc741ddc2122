/*
 * Shows the past-trips tab by turning a month-grouped trip Resource into a UiState, then drawing
 * either an empty message or a pull-to-refresh list of trips. A LaunchedEffect keyed on pastTrips
 * sets both that state and the refreshIcon flag, and the outer Box picks a screen from whether the
 * state holds any data. Both refresh gestures switch refreshIcon on and then call onClose, and
 * leaving composition calls onRetry. While the view model reports edit mode, a delete dialog is
 * shown for the selected trips.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ey.common.EYDateUtils
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.NoTripMessage
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripDeleteDialog
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

import ey.material.components.presentation.molecule.EyPullToRefresh

import kotlin.math.roundToInt

/**
 * Centered no-trip message over the marketplace background. The sharedPreferencesUtils parameter
 * is accepted but never read here.
 */
@Composable
fun EmptyPastTripScreen(
    resourceKit: ResourceKit,
    sharedPreferencesUtils: SharedPreferencesUtils,
    refreshIcon: Boolean,
    retry: () -> Unit = {}
) {
    // Stays null until the effect below runs, so the first frame shows an empty title.
    val pullToRefreshLabels = remember { mutableStateOf<Map<String, String>?>(null) }
    // Runs once for each entry into composition, and any missing label becomes an empty string.
    LaunchedEffect(Unit) {
        pullToRefreshLabels.value = mapOf(
            "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
            "no_past_trips" to (resourceKit.getLabel("no_past_trips") ?: ""),
            "justNow" to (resourceKit.getLabel("just_now") ?: ""),
            "minAgo" to (resourceKit.getLabel("min_ago") ?: "")
        )
    }
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.tripMarketplaceBackgroundColor),
                shape = RectangleShape
            )
            .fillMaxSize()
    ) {
        val labels = pullToRefreshLabels.value
        // A downward drag on the message retries (refreshes the trips); the indicator shows while
        // refreshIcon is set.
        NoTripMessage(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("noTripMessage"),
            imageRes = R.drawable.outline_flight_takeoff_24,
            title = labels?.get("no_past_trips") ?: "",
            enabled = refreshIcon,
            onDragDown = retry
        )
    }
}


/**
 * The refresh callbacks and the delete dialog act through the caller's lambdas and
 * tripStoreViewModel.
 */
@Composable
fun PastTrip(
    resourceKit: ResourceKit,
    sharedPreferencesUtils: SharedPreferencesUtils,
    pastTrips: Resource<*>,
    onClose: () -> Unit = {},
    tripStoreViewModel: TripStoreViewModel = hiltViewModel(),
    onRetry: () -> Unit = {}
) {
    // Each branch of the effect below sets isLoading, isError, errorMessage and data. Copying the
    // state captured at launch therefore only carries over any other UiState fields.
    val (state, setState) = remember { mutableStateOf(UiState<Map<String, List<TripPresentationModel>>>()) }
    val pullToRefreshLabels = remember { mutableStateOf<Map<String, String>?>(null) }
    // Drives the pull-to-refresh indicator and the empty screen's drag, and is also handed to
    // PastTripContent as headerExpanded.
    val refreshIcon = remember { mutableStateOf(false) }
    val lazyColumnState: LazyListState = rememberLazyListState()
    // False until the LiveData emits, and passed to the list as expanded.
    val refreshing by tripStoreViewModel.refreshingLiveDataView.observeAsState(initial = false)
    // Read from the view model's current value on every recomposition.
    val isEditMode by rememberUpdatedState(tripStoreViewModel.editModeStateView.value)
    // The trip whose swipe-delete action was tapped, deleted once the dialog is confirmed.
    val recordLocatorValue = remember { mutableStateOf<RemoveTripItem?>(null) }
    @Suppress("DEPRECATION")
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Narrower screens use a larger factor for the swipe offset
    val widthFactor = when {
        screenWidth > 448 -> 1.0f
        screenWidth > 393.5 -> 2.0f
        screenWidth > 361.5 -> 2.8f
        else -> 3.4f
    }
    // Used as the swipe action width in dp. At 412 dp, 0.19417475 × 412 rounds to 80.
    val horizontalPadding = (0.19417475f * screenWidth).roundToInt().toFloat()
    // The result is negative. At 412 dp, 0.030952381 × 412 × 2.0 = 25.5, which rounds to 26, and
    // 26 + 80 gives -106 dp in pixels at the current density.
    val swipeOffsetPx = with(LocalDensity.current) {
        (-((0.030952381f * screenWidth * widthFactor).roundToInt() + horizontalPadding)).dp.toPx()
    }

    // Restarts whenever a different pastTrips value arrives. Reset and Complete leave the state
    // and icon as they are.
    LaunchedEffect(pastTrips) {
        when (pastTrips) {
            is Resource.Loading -> {
                // Loading turns the refresh icon on. Error and success, empty or not, turn it off.
                refreshIcon.value = true
                setState(
                    state.copy(
                        isLoading = true,
                        isError = false,
                        errorMessage = null,
                        data = null
                    )
                )
            }

            is Resource.Success -> {
                // Only months with at least one trip are kept.
                @Suppress("UNCHECKED_CAST")
                val mapData =
                    (pastTrips.data as? Map<String, List<TripPresentationModel>>).orEmpty().filterValues { it.isNotEmpty() }

                // Data that is not a Map becomes an empty map and falls to the else branch. For
                // example, {"Jan" to [], "Feb" to [t]} keeps only Feb.
                if (mapData.isNotEmpty()) {
                    refreshIcon.value = false
                    setState(
                        state.copy(
                            data = mapData, isLoading = false, isError = false, errorMessage = null
                        )
                    )
                } else {
                    // With data null, an empty success renders the same empty screen as loading or
                    // an error.
                    refreshIcon.value = false
                    setState(
                        state.copy(
                            data = null, isLoading = false, isError = false, errorMessage = null
                        )
                    )
                }
            }

            is Resource.Error -> {
                // The error message is stored, but data is null, so the Box below shows the empty
                // screen.
                refreshIcon.value = false
                setState(
                    state.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = pastTrips.message,
                        data = null
                    )
                )
            }

            is Resource.Reset, is Resource.Complete -> {}
        }
    }

    // onRetry fires only when PastTrip leaves composition, not when it enters.
    DisposableEffect(Unit) {
        onDispose {
            onRetry()
        }
    }

    // The dialog gets the selected-trip count from selectedTrips.size. DeleteAction is built with
    // the trip held in recordLocatorValue.
    if (isEditMode) {
        TripDeleteDialog(
            DeleteAction(tripStoreViewModel, recordLocatorValue),
            CancelAction(tripStoreViewModel),
            tripStoreViewModel.selectedTrips.size,
            resourceKit
        )
    }

    // The same label load as in EmptyPastTripScreen. Here the labels build the last-updated text.
    LaunchedEffect(Unit) {
        pullToRefreshLabels.value = mapOf(
            "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
            "no_past_trips" to (resourceKit.getLabel("no_past_trips") ?: ""),
            "justNow" to (resourceKit.getLabel("just_now") ?: ""),
            "minAgo" to (resourceKit.getLabel("min_ago") ?: "")
        )
    }

    Box(
        modifier = Modifier
    ) {
        val tripDetails = state.data
        // A null or empty map shows the empty screen. Its drag turns the indicator on, and it
        // stays on until the effect handles a later Success or Error.
        if (tripDetails.isNullOrEmpty()) {
            EmptyPastTripScreen(
                resourceKit = resourceKit,
                sharedPreferencesUtils = sharedPreferencesUtils,
                refreshIcon.value
            ) {
                refreshIcon.value = true
                onClose()
            }
        } else {
            Column {
                val labels = pullToRefreshLabels.value
                // Joins the lastUpdated label, a space and a relative time built from the stored
                // millis. When formatRelativeTime returns null, the stored date string is used
                // instead, or an empty string if there is none.
                val updatedTime = (labels?.get("lastUpdated") ?: "") + " " + (EYDateUtils.formatRelativeTime(
                    sharedPreferencesUtils.getLongValue(
                        "last_updated_time_trip_pull_to_refresh"
                    ),
                    EYDateUtils.getCurrentTimeMillis(),
                    labels?.get("justNow") ?: "",
                    labels?.get("minAgo") ?: ""
                ) ?: (sharedPreferencesUtils.getString(key = "last_updated_date_and_time_trip_page", null) ?: ""))
                // A missing value falls back to false, and only a null result counts as online.
                val isNetworkOnline =
                    sharedPreferencesUtils.getBooleanOrNull("is_last_network_state_online", false) ?: true

                // visibleOverride is set when the last stored network state was offline.
                EyPullToRefresh(
                    refreshing = refreshIcon.value,
                    text = updatedTime,
                    color = colorResource(id = R.color.SFCNewbutton),
                    onRefresh = {
                        refreshIcon.value = true
                        onClose()
                    },
                    content = {
                        // The months of past trips: check-box rows while editing, swipe-to-delete
                        // rows otherwise.
                        PastTripContent(
                            uiState = state,
                            showUpcoming = rememberUpdatedState(state.isLoading),
                            listState = lazyColumnState,
                            headerExpanded = refreshIcon,
                            expanded = rememberUpdatedState(refreshing),
                            viewModel = tripStoreViewModel,
                            resourceKit = resourceKit,
                            maxSwipe = swipeOffsetPx,
                            actionWidth = horizontalPadding.dp,
                            removeItemState = recordLocatorValue
                        )
                    },
                    visibleOverride = !isNetworkOnline
                )
            }
        }
    }
}
