/*
 * Turns the grouped trip map into LazyColumn items: a title item for each group key, followed by
 * one item per trip in that group. Per-row offsets and the expanded flag are read while the items
 * are declared. Each PastTripItem therefore receives the current value of its offset, plus the
 * shared map it writes back into.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

/**
 * Builds the LazyColumn content for past trips: one header item per group, then one item per
 * [TripPresentationModel], rendered as a plain row while [expanded] is set, otherwise as a
 * swipeable [PastTripItem].
 */
class PastTripLazyContent(
    private val tripsByGroup: Map<String, List<TripPresentationModel>>,
    private val itemOffsets: SnapshotStateMap<String, Float>,
    private val expanded: State<Boolean>,
    private val viewModel: TripStoreViewModel,
    private val resourceKit: ResourceKit,
    private val maxSwipe: Float,
    private val swipedTripId: MutableState<String?>,
    private val actionWidth: Dp,
    private val removeItemState: MutableState<RemoveTripItem?>
) : (LazyListScope) -> Unit {

    override fun invoke(self: LazyListScope) {
        // Groups and trips appear in the iteration order of the map and its lists. No item keys
        // are given, so items are identified by position.
        tripsByGroup.forEach { (header, group) ->
            self.item { PastTripTitleItem(header) }
            group.forEach { trip ->
                val tripId = trip.pnr ?: ""
                // Trips without a pnr all read and write the empty-string entry, so they share one
                // offset. A trip with no stored entry reads 0f.
                val offset = itemOffsets[tripId] ?: 0f
                // Because expanded is read here, toggling it switches every row between the plain
                // and swipeable forms at once.
                if (expanded.value) {
                    // Plain row without drag handling.
                    self.item {
                        PastTripRowItem(
                            viewModel,
                            trip.pnr,
                            trip.creationDateTime,
                            trip,
                            resourceKit
                        )
                    }
                } else {
                    // Swipe-enabled row.
                    self.item {
                        // The swipeable row gets the raw nullable pnr, and PastTripItem maps null
                        // to the same empty-string key used above.
                        PastTripItem(
                            tripId = trip.pnr,
                            swipeOffset = offset,
                            maxSwipe = maxSwipe,
                            swipedTripId = swipedTripId,
                            offsetsMap = itemOffsets,
                            actionWidth = actionWidth,
                            removeItemState = removeItemState,
                            trip = trip,
                            viewModel = viewModel,
                            resourceKit = resourceKit
                        )
                    }
                }
            }
        }
    }
}
