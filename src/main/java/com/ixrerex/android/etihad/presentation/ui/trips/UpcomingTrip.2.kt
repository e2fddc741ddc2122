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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.trips.components.NoTripMessage
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripDeleteDialog
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.extensions.findActivity
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.molecule.EyPullToRefresh
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlin.math.roundToInt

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
    val viewModel: TripStoreViewModel = hiltViewModel()
    // Read once and remembered, so later changes in resourceKit are not picked up. Only a
    // successful login result updates it.
    var isLoggedIn by remember { mutableStateOf(viewModel.resourceKit.isLoggedIn()) }
    var labels by remember { mutableStateOf<Map<String, String>?>(null) }

    val context = LocalContext.current
    context.findActivity()

    // Labels load once per entry into composition. Until then every text falls back to "".
    LaunchedEffect(Unit) {
        labels = resourceKit.getLabels()
    }

    // Only RESULT_OK marks the user as logged in and triggers a refresh. A cancelled login leaves
    // the screen unchanged.
    val loginLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isLoggedIn = true
            onRefreshAfterLogin()
        }
    }

    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.background_grey))
            .fillMaxSize()
    ) {
        val title = labels?.get("no_upcoming_trips") ?: ""
        val message = if (isLoggedIn) {
            labels?.get("make_new_booking_or_add_existing") ?: ""
        } else labels?.get("add_new_trip_description") ?: ""

        val lastUpdate = labels?.get("lastUpdated") ?: ""
        // Builds a relative time from the stored pull-to-refresh timestamp. If that yields null,
        // the stored preformatted date is used, then an empty string.
        val lastUpdatedDate = EYDateUtils.getTimeAgoText(
            sharedPreferencesUtils.getLong("last_updated_time_trip_pull_to_refresh"),
            EYDateUtils.getCurrentTimeMillis(),
            labels?.get("justNow") ?: "",
            labels?.get("minAgo") ?: ""
        ) ?: sharedPreferencesUtils.getString("last_updated_date_and_time_trip_page", null) ?: ""
        // The isLoggedIn passed here comes from the loggedIn parameter, while the message text and
        // the login button follow the local isLoggedIn state.
        NoTripMessage(
            icon = R.drawable.ion_airplane,
            title = title,
            description = message,
            isLoggedIn = loggedIn,
            lastUpdated = "$lastUpdate $lastUpdatedDate",
            onAdd = addNewBookingCallback
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Hidden as soon as a successful login sets isLoggedIn.
            if (!isLoggedIn) {
                EyFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("loginButton"),
                    text = labels?.get("login") ?: "",
                    onClick = {
                        loginLauncher.launch(viewModel.getLoginIntent(context))
                    },
                    textColor = colorResource(id = R.color.white),
                    textStyle = typography.titleMedium.copy(
                        fontSize = Dimens.buttonTextSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

@Composable
fun ShowShimmerAnimation(upcomingTripsState: UiState<Any?>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_grey))
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.listVerticalPadding)
    ) {
    }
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
    val viewModel: TripStoreViewModel = hiltViewModel()
    val isRefreshing = remember { mutableStateOf(false) }
    val labels = remember { mutableStateOf<Map<String, String>?>(null) }

    val listState = rememberLazyListState()
    val isSelectionMode = viewModel.isSelectionMode.observeAsState(false)
    val showDeleteDialog by rememberUpdatedState(viewModel.showDeleteDialog.value)
    val pendingDeletion = remember { mutableStateOf<Any?>(null) }
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Width buckets in dp pick a multiplier for the second offset term; narrower screens get a
    // larger one.
    val factor = if (screenWidth > 448f) 1f
    else if (screenWidth > 393.5f) 2f
    else if (screenWidth > 361.5f) 2.8f
    else 3.4f
    // At 400 dp: factor 2, i = round(77.67) = 78, j = round(24.76) = 25, k = -103.
    val i = (0.19417475f * screenWidth).roundToInt().toFloat()
    val j = (0.0309523812f * screenWidth * factor).roundToInt()
    val k = -(i + j)

    val (upcomingTripsState, setUpcomingTripsState) = remember { mutableStateOf(UiState<Map<*, *>>()) }

    // Both dialog callbacks clear the flag, so the dialog closes whichever choice is made.
    if (showDeleteDialog) {
        TripDeleteDialog(
            {
                // toList takes a snapshot of the selection, so later selection changes do not
                // alter the pending deletion.
                pendingDeletion.value = viewModel.selectedTrips.toList()
                viewModel.showDeleteDialog.value = false
            },
            { viewModel.showDeleteDialog.value = false },
            viewModel.selectedTrips.size,
            resourceKit
        )
    }

    val isTripLoading = viewModel.isTripLoading.observeAsState(false)

    LaunchedEffect(Unit) { labels.value = resourceKit.getLabels() }

    // Restarts whenever upcomingTrips changes. Only Success replaces the data; other states keep
    // the previous trips and the refresh flag.
    LaunchedEffect(key1 = upcomingTrips) {
        if (upcomingTrips is Resource.Success) {
            // A non-map payload becomes null through as?, and then neither branch below draws
            // anything.
            setUpcomingTripsState(upcomingTripsState.copy(data = upcomingTrips.data as? Map<*, *>))
            isRefreshing.value = false
        }
    }

    // Runs once, when this screen leaves composition, not on every scroll.
    DisposableEffect(Unit) {
        onDispose { onScroll?.invoke() }
    }

    // k is in dp, so -103 dp at density 3 becomes -309 px.
    val refreshTopThresh = with(density) { k.dp.toPx() }

    Box(
        modifier = Modifier.background(colorResource(id = R.color.background_grey))
    ) {
        val trips = upcomingTripsState.data
        // Null data draws an empty box. An empty map shows the empty-trips screen.
        if (trips != null && trips.isNotEmpty()) {
            Column {
                val lastUpdate = labels.value?.get("lastUpdated") ?: ""
                val lastUpdatedDate = EYDateUtils.getTimeAgoText(
                    sharedPreferencesUtils.getLong("last_updated_time_trip_pull_to_refresh"),
                    EYDateUtils.getCurrentTimeMillis(),
                    labels.value?.get("justNow") ?: "",
                    labels.value?.get("minAgo") ?: ""
                ) ?: sharedPreferencesUtils.getString("last_updated_date_and_time_trip_page", null) ?: ""
                val brandColorPrimary = colorResource(id = R.color.digital_blue)
                val brandColorSecondary = colorResource(id = R.color.background_grey)
                // Stored value missing: defaults to false. A null result is treated as online.
                val isOnline = sharedPreferencesUtils.getBooleanOrNull(
                    "is_last_network_state_online", false) ?: true
                // The callback receives isRefreshing as it is at the time of the pull. The flag is
                // cleared when a Success arrives.
                EyPullToRefresh(
                    refresh = isRefreshing.value,
                    lastUpdated = "$lastUpdate $lastUpdatedDate",
                    brandColor = brandColorPrimary,
                    onRefreshCalled = {
                        onRefresh?.invoke(isRefreshing.value)
                    },
                    content = { },
                    backgroundColorTint = brandColorSecondary,
                    isOnline = isOnline
                )
            }
        } else if (trips != null && trips.isEmpty()) {
            // Arguments after loggedIn are positional: the onRefresh lambda fills
            // addNewBookingCallback, and addNewBookingCallback fills onRefreshAfterLogin. loggedIn
            // receives the current refresh flag.
            EmptyUpComingTripScreen(
                resourceKit,
                sharedPreferencesUtils,
                loggedIn = isRefreshing.value,
                { onRefresh?.invoke(isRefreshing.value) },
                addTripCallBack,
                addNewBookingCallback,
                viewModel = null
            )
        }
    }
}
