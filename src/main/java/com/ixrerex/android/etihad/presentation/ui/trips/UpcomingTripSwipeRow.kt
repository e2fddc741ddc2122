/*
 * Draws an upcoming trip as a row that can be dragged sideways to reveal a delete button behind
 * the card. Drag deltas go to DragDeltaHandler, which writes a clamped offset for this trip into
 * the shared offsets map and closes any other open row; when the drag stops, SwipeSettleAction
 * snaps that offset open or shut. The card's position and the button's visibility come only from
 * the currentOffset parameter, not from the map. Tapping the revealed button starts deletion
 * through DeleteSwipeAction.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.ey.resources.ResourceKit
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.presentation.ui.trips.components.BackgroundOfCard_DeleteButton
import com.ixrerex.android.etihad.presentation.ui.trips.components.TripCardDetail
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import ey.material.components.ui.theme.Dimens

@Composable
internal fun LazyItemScope.UpcomingTripSwipeRow(
    tripKey: String?,
    currentOffset: Float,
    maxOffset: Float,
    selectedId: MutableState<String?>,
    offsets: SnapshotStateMap<String, Float>,
    swipeWidth: Dp,
    deleteConfirmed: MutableState<RemoveTripItem?>,
    trip: TripPresentationModel,
    viewModel: TripStoreViewModel,
    resources: ResourceKit
) {

    // In right-to-left layouts the drag direction is reversed, so a swipe toward the start edge
    // still yields negative deltas that open the row.
    Box(
        Modifier
            .fillMaxSize(1f)
            .padding(vertical = Dimens.dp6)
            .draggable(
                state = rememberDraggableState(
                    onDelta = remember(tripKey, currentOffset, maxOffset) {
                        // remember rebuilds the handler only when tripKey, currentOffset or
                        // maxOffset change; selectedId and offsets are captured from the first
                        // call, so they must be the same objects on every recomposition.
                        DragDeltaHandler(
                            selectedId,
                            tripKey,
                            currentOffset,
                            maxOffset,
                            offsets
                        )
                    }
                ),
                orientation = Orientation.Horizontal,
                onDragStopped = remember(currentOffset, maxOffset, tripKey) {
                    SwipeSettleAction(
                        currentOffset,
                        maxOffset,
                        offsets,
                        tripKey,
                        selectedId
                    )
                },
                reverseDirection =
                LocalLayoutDirection.current == LayoutDirection.Rtl
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The button row is composed only while this row is at least partly open, and as the first
        // child it lies under the card.
        if (currentOffset != 0f)
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .height(swipeWidth)
                    .align(Alignment.CenterEnd)
                    .clickable(
                        onClick = DeleteSwipeAction(deleteConfirmed, trip, viewModel)
                    ),

                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) { BackgroundOfCard_DeleteButton() }
        // Drawn after the button, the card covers it until currentOffset shifts the card aside;
        // for example, an offset of -60 moves it by 60 pixels.
        Row(
            modifier = Modifier
                .offset(offset = remember(currentOffset) { SwipeOffsetProvider(currentOffset) })
                .fillMaxWidth(1f),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            TripCardDetail(Modifier, trip, resources, TapTripAction(viewModel))
        }
    }
}
