package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

/**
 * Turns grouped trips into LazyColumn content. Each date gets one header item, followed by one
 * item per trip for that date, in the map's iteration order.
 */
internal class LazyListBuilder(
    private val groupedTrips: Map<String, List<TripPresentationModel>>,
    private val itemHeights: SnapshotStateMap<String, Float>,
    private val isExpanded: State<Boolean>,
    private val viewModel: TripStoreViewModel,
    private val resourceKit: ResourceKit,
    private val headerPadding: Float,
    private val selectedTripState: MutableState<String?>,
    private val itemSpacing: Float,
    private val pendingState: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        groupedTrips.forEach { (date, tripsForDate) ->
            lazyListScope.item {
                GroupHeader(date)
            }
            tripsForDate.forEach { modal ->
                val recordLocator = modal.pnr
                val key = recordLocator.orEmpty()
                // Falls back to 0f when no height is stored yet for this key.
                val height = itemHeights[key] ?: 0f
                // Expanded mode shows plain items; otherwise each trip is swipeable
                if (isExpanded.value) {
                    lazyListScope.item {
                        ExpandedTripItem(
                            viewModel = viewModel,
                            recordLocator = recordLocator,
                            tripCreatedDate = modal.creationDateTime,
                            tripItem = modal,
                            resourceKit = resourceKit
                        )
                    }
                } else {
                    lazyListScope.item {
                        // The swipe item gets the shared itemHeights map as well as this trip's
                        // current height, so it can update the stored value.
                        TripSwipeItem(
                            recordLocator = recordLocator,
                            itemHeight = height,
                            headerPadding = headerPadding,
                            selectedTripState = selectedTripState,
                            itemHeights = itemHeights,
                            itemSpacing = itemSpacing,
                            pendingState = pendingState,
                            modal = modal,
                            viewModel = viewModel,
                            resourceKit = resourceKit
                        )
                    }
                }
            }
        }
    }
}
