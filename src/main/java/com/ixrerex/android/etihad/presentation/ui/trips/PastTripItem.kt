/*
 * Renders one past trip as a draggable card over a remove action, with its position driven by the
 * shared offset map. Each drag delta is written to the map under the trip's pnr, or an empty
 * string when it is null. The parent reads that map back and passes the value in as swipeOffset,
 * which moves the card and decides whether the action is drawn. When the drag stops, dragSettle
 * snaps the stored value and may clear swipedTripId. Tapping the exposed action goes through
 * RemoveTripClick.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.BackgroundOfCard_DeleteButton
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripCardDetail
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope

/**
 * Past-trip row that can be dragged horizontally. While its offset is not zero, a clickable
 * remove action is shown behind the trip card.
 */
@Composable
fun PastTripItem(
    tripId: String?,
    swipeOffset: Float,
    maxSwipe: Float,
    swipedTripId: MutableState<String?>,
    offsetsMap: SnapshotStateMap<String, Float>,
    actionWidth: Dp,
    removeItemState: MutableState<RemoveTripItem?>,
    trip: TripPresentationModel,
    viewModel: TripStoreViewModel,
    resourceKit: ResourceKit
) {
    // The drag handlers are remembered against tripId, swipeOffset and maxSwipe, so they are
    // rebuilt as the offset changes. swipeOffset only serves as the fallback when the map has no
    // entry for this id yet. In RTL the deltas are reversed, matching Modifier.offset, which
    // mirrors horizontal offsets in that direction.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.itemVerticalPadding)
            .draggable(
                state = rememberDraggableState(
                    remember(tripId, swipeOffset, maxSwipe) {
                        { delta: Float ->
                            swipedTripId.value = tripId
                            // Each delta is added to the offset currently stored in the map, with no
                            // clamp. The value can go below 0 or past maxSwipe until dragSettle
                            // snaps it. Recording the id marks this row as the one being swiped.
                            offsetsMap[tripId ?: ""] = (offsetsMap[tripId ?: ""] ?: swipeOffset) + delta
                        }
                    }
                ),
                orientation = Orientation.Horizontal,
                reverseDirection = LocalLayoutDirection.current == LayoutDirection.Rtl,
                onDragStopped = remember<suspend CoroutineScope.(Float) -> Unit>(swipeOffset, maxSwipe, tripId) {
                    {
                        // Settling uses the offset currently stored in the map. The fling
                        // velocity passed in is ignored.
                        dragSettle(
                            dragOffset = offsetsMap[tripId ?: ""] ?: swipeOffset,
                            swipeWidth = maxSwipe,
                            itemOffsets = offsetsMap,
                            tripId = tripId,
                            swipeRevealed = swipedTripId
                        )
                    }
                }
            )
    ) {
        // The action is drawn only when the offset passed in from the parent is nonzero, so a row
        // settled at 0 shows just the card.
        if (swipeOffset != 0f) {
            // The whole Box area is clickable, with the button pushed to the end side. It is
            // composed before the card, so the card paints over it except where the card has slid
            // away.
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .width(actionWidth)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = RemoveTripClick(removeItemState, trip, viewModel)),
                horizontalArrangement = Arrangement.End
            ) {
                BackgroundOfCard_DeleteButton()
            }
        }

        // The card is shifted horizontally by swipeOffset, rounded to whole pixels. The
        // SwipeOffset object is recreated only when swipeOffset changes.
        Row(
            modifier = Modifier
                .offset(remember(swipeOffset) { SwipeOffset(swipeOffset) })
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Card taps report analytics through TapTripAnalytics, which is created anew on each
            // recomposition.
            TripCardDetail(Modifier, trip, resourceKit, TapTripAnalytics(viewModel))
        }
    }
}
