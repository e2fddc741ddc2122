/*
 * Compose UI for the upcoming-trips tab. UpcomingTrip turns each incoming Resource into a
 * remembered UiState and draws one of three views. A pull-to-refresh list appears when trips
 * exist, EmptyUpComingTripScreen when the trip map is empty, and ShowShimmerAnimation while no
 * data has loaded yet. One TripStoreViewModel is shared by the list rows, the delete dialog and
 * the empty screen's login button. pendingDeletion is handed to both ListContent and DeleteAction.
 * Labels arrive from ResourceKit after the first composition, so all text starts empty.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ey.common.EYDateUtils
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.common.state.UiState
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.NoTripMessage
import com.ixrerex.android.etihad.presentation.ui.trips.components.ShimmerTripCard
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripDeleteDialog
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.extensions.findActivity
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.atom.EyCard
import ey.material.components.presentation.molecule.EyPullToRefresh
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlin.math.roundToInt

/**
 * Shimmer placeholder, used as the content of the card in tripCardLambda.
 */
val shimmerLambda: @Composable () -> Unit = { ShimmerTripCard() }

/**
 * Loading-row content that ignores the item index and draws the same shimmer in a rounded card
 * with 8 dp vertical padding, so every row looks alike.
 */
val tripCardLambda: @Composable LazyItemScope.(Int) -> Unit = {
    EyCard(
        modifier = Modifier.padding(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.color_default_black_5),
        content = shimmerLambda,
    )
}

/**
 * Empty state with a centred message and, only while logged out, a full-width login button at the
 * bottom. The message text depends on the remembered login flag, which is read from the view
 * model's sharedPreferencesUtils.
 */
@Composable
fun EmptyUpComingTripScreen(
    resourceKit: ResourceKit,
    sharedPreferencesUtils: SharedPreferencesUtils,
    loggedIn: Boolean,
    addNewBookingCallback: (() -> Unit)?,
    addTripCallBack: AddTripCallBack?,
    onRefreshAfterLogin: () -> Unit,
    viewModel: TripStoreViewModel?
) {
    // When the caller passes null, the Hilt-provided instance for the current owner is used
    // instead.
    val viewModel: TripStoreViewModel = viewModel ?: hiltViewModel()
    // Read once and remembered, so later changes of the stored login state are not picked up.
    // Only a successful login result updates it.
    val isLoggedInState = remember { mutableStateOf(viewModel.sharedPreferencesUtils.isLoggedIn()) }
    val isLoggedIn by isLoggedInState
    val labelsState = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val labels by labelsState

    val context = LocalContext.current

    // Keyed on Unit, so labels load once each time this enters composition; until then every
    // lookup below falls back to an empty string.
    LaunchedEffect(Unit) {
        loadEmptyUpComingTripTexts(resourceKit, labelsState)
    }

    // Only RESULT_OK with a login status marks the user as logged in and triggers a refresh. A
    // cancelled login leaves the screen unchanged.
    val loginLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = LoginResultHandler(isLoggedInState, onRefreshAfterLogin)
    )

    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.background_grey))
            .fillMaxSize()
    ) {
        // A missing key gives empty text rather than null, so the layout draws before the labels
        // arrive.
        val title = labels["no_upcoming_trips"] ?: ""
        val message = if (isLoggedIn) {
            labels["make_new_booking_or_add_existing"] ?: ""
        } else labels["add_new_trip_description"] ?: ""

        // A downward drag on the message refreshes, as the pull to refresh of the list does.
        NoTripMessage(
            modifier = Modifier.align(Alignment.Center),
            imageRes = R.drawable.ion_airplane,
            title = title,
            message = message,
            onDragDown = addNewBookingCallback ?: {}
        )

        // Aligned to the bottom of the same Box as the message, so the button overlays the lower
        // edge of the screen.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Once a login result flips isLoggedInState, recomposition removes the button and
            // switches the message text.
            if (!isLoggedIn) {
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("loginButton"),
                    text = labels["login"] ?: "",
                    onClick = LoginAction(viewModel, context, loginLauncher),
                    contentColor = colorResource(id = R.color.white),
                    textStyle = typography.titleMedium.copy(
                        fontSize = Dimens.buttonTextSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Loading placeholder list that uses the same background and padding as the trips list.
 */
@Composable
fun ShowShimmerAnimation(upcomingTripsState: UiState<Map<String, List<TripPresentationModel>>>) {
    // One placeholder card per trip already shown (ShowShimmerItems).
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_grey))
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.listVerticalPadding),
        content = ShowShimmerItems(upcomingTripsState)
    )
}

@Composable
fun UpcomingTrip(
    resourceKit: ResourceKit,
    sharedPreferencesUtils: SharedPreferencesUtils,
    upcomingTrips: Resource<*>,
    onRefresh: ((Boolean) -> Unit)?,
    addTripCallBack: AddTripCallBack?,
    addNewBookingCallback: () -> Unit,
    viewModel: TripStoreViewModel?,
    onScroll: (() -> Unit)?,
) {
    val viewModel: TripStoreViewModel = viewModel ?: hiltViewModel()
    // Set by the pull gesture. Its current value is also what the empty screen receives as
    // loggedIn and what that screen's drag callback passes to onRefresh.
    val isRefreshing = remember { mutableStateOf(false) }
    // Null until loadPastTripLabels calls back, and every lookup defaults to an empty string
    // meanwhile.
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }

    val listState = rememberLazyListState()
    // Edit mode (rows with check boxes) and the delete dialog.
    val isSelectionMode = viewModel.refreshingLiveDataView.observeAsState(false)
    // Read on every recomposition, so the dialog is shown whenever the view model's
    // editModeStateView value is true.
    val showDeleteDialog by rememberUpdatedState(viewModel.editModeStateView.value)
    // Starts as null and is passed to both ListContent and DeleteAction.
    val pendingDeletion = remember { mutableStateOf<RemoveTripItem?>(null) }
    val showHeader = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Narrower screens get a larger factor and so a wider extra swipe area. At 450 dp the factor
    // is 1, the base is 87 and the extra is 14, giving an offset of -101. At 360 dp the factor is
    // 3.4, the base is 70 and the extra is 38, giving -108.
    val factor = if (screenWidth > 448f) 1f
    else if (screenWidth > 393.5f) 2f
    else if (screenWidth > 361.5f) 2.8f
    else 3.4f
    // At 400 dp: factor 2, swipeBaseWidth = round(77.67) = 78, swipeExtraWidth = round(24.76) = 25,
    // maxSwipeOffset = -103.
    val swipeBaseWidth = (0.19417475f * screenWidth).roundToInt().toFloat()
    // Rounded to an Int before it is added to the Float base, so the total swipe width is a whole
    // number of dp.
    val swipeExtraWidth = (0.0309523812f * screenWidth * factor).roundToInt()
    val maxSwipeOffset = -(swipeBaseWidth + swipeExtraWidth)

    // Holds the last state built from upcomingTrips. It is remembered so that a Loading resource
    // can keep showing the previous trips.
    val (upcomingTripsState, setUpcomingTripsState) = remember { mutableStateOf(UiState<Map<String, List<TripPresentationModel>>>()) }

    // Both dialog callbacks leave the dialog state (setEditMode(false)), so the dialog closes
    // whichever choice is made. Confirming deletes the swiped trip, or the selection.
    if (showDeleteDialog) {
        // Receives selectedTrips.size together with the confirm and cancel actions.
        TripDeleteDialog(
            DeleteAction(viewModel, pendingDeletion),
            CancelAction(viewModel),
            viewModel.selectedTrips.size,
            resourceKit
        )
    }

    // Loading flag maintained by handleTripsResource and read by ListContent.
    val isTripLoading = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { loadPastTripLabels(resourceKit) { labels.value = it } }

    // Restarts whenever upcomingTrips changes. Success replaces the data; Loading marks the state
    // as loading and keeps the previous trips; Error only ends the loading.
    LaunchedEffect(key1 = upcomingTrips) {
        handleTripsResource(upcomingTrips, setUpcomingTripsState, upcomingTripsState, isTripLoading)
        // A Loading resource leaves isRefreshing unchanged, so a pull stays in the refreshing
        // state until the request ends.
        if (upcomingTrips is Resource.Success || upcomingTrips is Resource.Error) {
            isRefreshing.value = false
        }
    }

    // Keyed on Unit, so onScroll fires once, when UpcomingTrip leaves composition, and never on
    // list scrolls.
    DisposableEffect(Unit) {
        onDispose { onScroll?.invoke() }
    }

    // maxSwipeOffset is in dp, so -103 dp at density 3 becomes -309 px.
    val maxSwipeOffsetPx = with(density) { maxSwipeOffset.dp.toPx() }

    Box(
        modifier = Modifier.background(colorResource(id = R.color.background_grey))
    ) {
        // The data is checked first, so a refresh that keeps data keeps the list. Null data while
        // loading shows placeholders, and null data otherwise draws only the grey background.
        val trips = upcomingTripsState.data
        if (trips != null && trips.isNotEmpty()) {
            Column {
                val lastUpdate = labels.value?.get("lastUpdated") ?: ""
                // Uses the relative time since the stored pull timestamp. If formatRelativeTime
                // returns null, the stored date string is used, and if that is missing too, an
                // empty string.
                val lastUpdatedDate = EYDateUtils.formatRelativeTime(
                    sharedPreferencesUtils.getLongValue("last_updated_time_trip_pull_to_refresh"),
                    EYDateUtils.getCurrentTimeMillis(),
                    labels.value?.get("justNow") ?: "",
                    labels.value?.get("minAgo") ?: ""
                ) ?: sharedPreferencesUtils.getString("last_updated_date_and_time_trip_page", null) ?: ""
                val brandColorPrimary = colorResource(id = R.color.digital_blue)
                val brandColorSecondary = colorResource(id = R.color.background_grey)
                // A null result counts as online, so visibleOverride is true only when the stored
                // state says offline.
                val isOnline = sharedPreferencesUtils.getBooleanOrNull(
                    "is_last_network_state_online", false) ?: true
                // The pull sets isRefreshing and passes it to the callback. The flag is cleared
                // when a Success or an Error arrives.
                EyPullToRefresh(
                    refreshing = isRefreshing.value,
                    text = "$lastUpdate $lastUpdatedDate",
                    color = brandColorPrimary,
                    onRefresh = {
                        isRefreshing.value = true
                        onRefresh?.invoke(isRefreshing.value)
                    },
                    content = {
                        // The trips grouped by month: check-box rows in edit mode, swipe-to-delete
                        // rows otherwise.
                        ListContent(
                            upcomingTripsState,
                            isTripLoading,
                            listState,
                            showHeader,
                            isSelectionMode,
                            viewModel,
                            resourceKit,
                            maxSwipeOffsetPx,
                            (swipeBaseWidth + swipeExtraWidth).toFloat(),
                            pendingDeletion
                        ).Content()
                    },
                    containerColor = brandColorSecondary,
                    visibleOverride = !isOnline
                )
            }
        } else if (trips != null && trips.isEmpty()) {
            // After loggedIn the arguments map by position. The drag callback calls onRefresh with
            // the current isRefreshing value, and onRefreshAfterLogin receives this screen's
            // addNewBookingCallback.
            EmptyUpComingTripScreen(
                resourceKit,
                sharedPreferencesUtils,
                loggedIn = isRefreshing.value,
                { onRefresh?.invoke(isRefreshing.value) },
                addTripCallBack,
                addNewBookingCallback,
                viewModel = viewModel
            )
        } else if (upcomingTripsState.isLoading) {
            ShowShimmerAnimation(upcomingTripsState)
        }
    }
}
