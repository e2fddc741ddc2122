/*
 * Chooses between a loading placeholder and the grouped past-trip list, and owns the swipe state
 * that the list rows share. The remembered swiped-row id and per-row offset map are created here
 * and passed through PastTripLazyContent to each PastTripItem. Each row writes its drag offsets
 * into the map, and dragSettle later snaps them. Header expansion only changes the list's top
 * padding.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.ey.common.state.UiState
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.ui.theme.Dimens

/**
 * Past-trips tab body.
 *
 * Renders one of two layouts based on [showUpcoming]:
 *   * `true`  — [UpcomingTripContent] for the given [uiState]
 *   * `false` — scrollable LazyColumn with grouped past trips, once data is present.
 */
@Composable
fun PastTripContent(
    uiState: UiState<Map<String, List<TripPresentationModel>>>,
    showUpcoming: State<Boolean>,
    listState: LazyListState,
    headerExpanded: MutableState<Boolean>,
    expanded: State<Boolean>,
    viewModel: TripStoreViewModel,
    resourceKit: ResourceKit,
    maxSwipe: Float,
    actionWidth: Dp,
    removeItemState: MutableState<RemoveTripItem?>
) {
    if (showUpcoming.value) {
        // While showUpcoming is set, only ShowShimmerAnimation is drawn with the raw uiState, and
        // no list or swipe state is built.
        ShowShimmerAnimation(uiState)
    } else {
        val data = uiState.data
        // With no data yet, the else branch draws nothing, not even the page background.
        if (data != null) {
            // These are remembered inside this branch. Leaving it, when showUpcoming turns true or
            // data becomes null, drops all stored offsets and the swiped id, so rows come back
            // closed.
            val swipedTripId = remember { mutableStateOf<String?>(null) }
            // Offsets are keyed by pnr, with an empty string for a null pnr. Because this is a
            // snapshot map, writes made during a drag are seen by the code that reads them.
            val map = remember { SnapshotStateMap<String, Float>() }

            val paddingValues = PaddingValues(
                top = if (headerExpanded.value) Dimens.expandedListTopPadding else Dimens.listTopPadding
            )
            // A new PastTripLazyContent is built on every recomposition, capturing the current
            // data and the shared state holders.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.color_background_page),
                        RectangleShape
                    )
                    .padding(Dimens.listHorizontalPadding, Dimens.listVerticalPadding),
                state = listState,
                contentPadding = paddingValues,
                content = PastTripLazyContent(
                    tripsByGroup = data,
                    itemOffsets = map,
                    expanded = expanded,
                    viewModel = viewModel,
                    resourceKit = resourceKit,
                    maxSwipe = maxSwipe,
                    swipedTripId = swipedTripId,
                    actionWidth = actionWidth,
                    removeItemState = removeItemState
                )
            )
        }
    }
}
