/*
 * Composable body for the trips list. While the loading flag is set it shows a shimmer
 * placeholder. Otherwise it renders the grouped trips from uiState in a LazyColumn whose items
 * come from LazyListBuilder. The selected-trip value and the per-trip swipe offsets are remembered
 * here, so they last across recompositions and are shared by every swipe row. The pending-delete
 * item comes from the caller. Header visibility affects only the list's top padding.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.ey.common.state.UiState
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.ui.theme.Dimens

internal class ListContent(
    private val uiState: UiState<Map<String, List<TripPresentationModel>>>,
    private val loadingState: State<Boolean>,
    private val listState: LazyListState,
    private val showHeader: MutableState<Boolean>,
    private val expandedState: State<Boolean>,
    private val viewModel: TripStoreViewModel,
    private val resourceKit: ResourceKit,
    private val maxSwipeOffset: Float,
    private val swipeWidth: Float,
    private val itemState: MutableState<RemoveTripItem?>
) {
    @Composable
    fun Content() {
        when {
            // The shimmer follows loadingState, not uiState.isLoading; handleTripsResource clears
            // this flag on success and on error.
            loadingState.value -> ShowShimmerAnimation(uiState)
            else -> {
                // When loading has finished but there is no data, nothing is drawn. The remember
                // calls below are skipped, so the selection and offsets start fresh once data
                // arrives.
                val groupedTrips = uiState.data ?: return
                // Handed to the builder as selectedTripState; null until a row sets it.
                val pendingState = remember { mutableStateOf<String?>(null) }
                val swipeOffsets = remember { mutableStateMapOf<String, Float>() }
                // For example, with the header shown the list content starts 56 dp down so it
                // clears the header; with it hidden the padding is 0.
                val topPadding = if (showHeader.value) Dimens.dp56 else Dimens.dp0
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_50), RectangleShape)
                        .padding(horizontal = Dimens.dp16, vertical = Dimens.dp4),
                    state = listState,
                    contentPadding = PaddingValues(top = topPadding),
                    content = LazyListBuilder(
                        groupedTrips = groupedTrips,
                        swipeOffsets = swipeOffsets,
                        isExpanded = expandedState,
                        viewModel = viewModel,
                        resourceKit = resourceKit,
                        maxSwipeOffset = maxSwipeOffset,
                        selectedTripState = pendingState,
                        swipeWidth = swipeWidth,
                        pendingState = itemState
                    )
                )
            }
        }
    }
}
