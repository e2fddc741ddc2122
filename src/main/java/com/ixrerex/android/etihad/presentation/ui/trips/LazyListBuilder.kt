/*
 * Builds the trips lazy list. For each date group, in the map's iteration order, it adds one month
 * header item and then one item per trip in that group. When the expanded flag is set, each trip
 * is a plain TripRowContent. Otherwise each trip is an UpcomingTripSwipeRow wired to the caller's
 * shared swipe-offset map, selected-trip state and pending-delete state. The builder only reads
 * these states; any writes happen inside the row composables.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.dp
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class LazyListBuilder(
    private val groupedTrips: Map<String, List<TripPresentationModel>>,
    private val swipeOffsets: SnapshotStateMap<String, Float>,
    private val isExpanded: State<Boolean>,
    private val viewModel: TripStoreViewModel,
    private val resourceKit: ResourceKit,
    private val maxSwipeOffset: Float,
    private val selectedTripState: MutableState<String?>,
    private val swipeWidth: Float,
    private val pendingState: MutableState<RemoveTripItem?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        groupedTrips.forEach { (date, tripsForDate) ->
            lazyListScope.item {
                // The header is built from the group's map key.
                with(MonthHeaderItem(date)) { Content() }
            }
            // Each trip's pnr serves as its record locator and as the swipe-offset key.
            tripsForDate.forEach { modal ->
                val recordLocator = modal.pnr
                // Trips without a pnr all map to the empty key, so they read the same stored
                // offset. The offset is read while the list content is built, not when the item
                // composes.
                val key = recordLocator.orEmpty()
                // Falls back to 0f when no offset is stored yet for this key.
                val offset = swipeOffsets[key] ?: 0f
                // Expanded mode shows plain items; otherwise each trip is swipeable
                if (isExpanded.value) {
                    lazyListScope.item {
                        // tripNumber receives the trip's creation time, or an empty string when it
                        // is absent.
                        TripRowContent(
                            viewModel = viewModel,
                            tripKey = recordLocator,
                            tripNumber = modal.creationDateTime.orEmpty(),
                            trip = modal,
                            resources = resourceKit
                        )
                    }
                } else {
                    // swipeWidth arrives as a bare Float and becomes dp only at this call;
                    // maxSwipeOffset is passed unconverted.
                    lazyListScope.item {
                        // The swipe item gets the shared swipeOffsets map as well as this trip's
                        // current offset, so it can update the stored value.
                        UpcomingTripSwipeRow(
                            tripKey = recordLocator,
                            currentOffset = offset,
                            maxOffset = maxSwipeOffset,
                            selectedId = selectedTripState,
                            offsets = swipeOffsets,
                            swipeWidth = swipeWidth.dp,
                            deleteConfirmed = pendingState,
                            trip = modal,
                            viewModel = viewModel,
                            resources = resourceKit
                        )
                    }
                }
            }
        }
    }
}
