/*
 * Renders one leg of a multi-city list as a swipeable row. A horizontal drag moves the row left
 * (right in RTL) to reveal a delete icon, but only when there are more than two legs and no delete
 * is running. Swiping a row makes it the selected one, and every other row snaps back on
 * recomposition. Tapping the icon removes the leg at the active index and passes the removed legs
 * and positions into the shared state lists. It then clears the selection, leaves edit mode at two
 * legs or fewer, and recomputes whether adding is allowed.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.ui.theme.Dimens
import kotlin.math.roundToInt

class MultiCityItemContent(
    private val items: List<MultiCityTripData>,
    private val selectedIndex: MutableIntState,
    private val layoutDirection: LayoutDirection,
    private val dragRange: Float,
    private val isDeleting: MutableState<Boolean>,
    private val activeIndex: MutableIntState,
    private val viewModel: OnDSearchViewModel,
    private val selectedTripId: MutableLongState,
    private val isAddEnabled: MutableState<Boolean>,
    private val selectedItems: SnapshotStateList<MultiCityTripData>,
    private val isDeleteConfirmed: MutableState<Boolean>,
    private val removedItems: SnapshotStateList<Int>,
    private val resourceKit: ResourceKit,
    private val validationErrors: MutableState<Map<String, String>?>,
    private val latestTrip: MutableState<MultiCityTripData>,
    private val deletedItems: MutableState<List<Int>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items must contain index, or this lookup throws.
        val flight = items[index]
        // The offset is in dp and runs from 0 (closed) down to the negative clamp below.
        val offsetX = remember { mutableFloatStateOf(0f) }
        val isSwiped = remember { mutableStateOf(false) }


        // Only the selected row may stay open. When the selection moves elsewhere or is cleared to
        // -1, this row closes on the next recomposition.
        if (selectedIndex.intValue != index && offsetX.floatValue != 0f) {
            offsetX.floatValue = 0f
        }


        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("multiCityBox")
                .offset(
                    x = if (items.size > 2)
                        offsetX.floatValue.dp
                    else
                        Dimens.dp0,
                    y = 0.dp
                )
                .pointerInput(Unit) {
                    // Because pointerInput is keyed on Unit, the handler is not restarted. It
                    // reads state objects, so it still sees current values.
                    detectHorizontalDragGestures { _, dragAmount ->
                        // Swiping reveals the delete action; the offset is clamped to the revealed width
                        if (items.size > 2 && !isDeleting.value) {
                            // dragAmount is in pixels, and toDp converts it to match the dp
                            // offset. In RTL the sign flips, so the opening swipe is negative in
                            // both directions.
                            val newOffset = offsetX.floatValue +
                                    (if (layoutDirection == LayoutDirection.Rtl)
                                        -dragAmount
                                    else
                                        dragAmount).toDp().value

                            // For example, a dragRange of 400 gives a range of -68 to 0, so a row
                            // opens at most 68 dp.
                            offsetX.floatValue = newOffset.coerceIn(-0.17f * dragRange, 0f)

                            // The first non-zero drag on an unselected row selects it, which
                            // closes any other open row.
                            if (offsetX.floatValue != 0f && selectedIndex.intValue != index) {
                                selectedIndex.intValue = index
                                activeIndex.intValue = selectedIndex.intValue
                            }
                        }
                    }
                }
        ) {

            // Because the offset is rounded, an offset under half a dp does not show the delete
            // action.
            if (offsetX.floatValue.roundToInt() != 0 && items.size > 2) {

                // Composing an open row makes it the active leg and records its trip id for the
                // rest of the screen.
                activeIndex.intValue = index
                selectedTripId.longValue = items[activeIndex.intValue].id

                Row(
                    modifier = Modifier
                        .matchParentSize()
                        .width((0.1f * dragRange).dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            viewModel.trackAdobeAction(AdobeLinkName.DELETE.value)
                            // The index is checked against the backup list. A stale active index
                            // skips the removal but still clears the selection below.
                            if (activeIndex.intValue in viewModel.multiCityTripsBackup.indices) {
                                // The removed legs and their positions are kept for an undo.
                                removeSelectedItems(listOf(activeIndex.intValue), viewModel) { confirm, deletedTrips, deletedIndexes ->
                                    if (confirm) {
                                        // These lists are filled only when the callback reports
                                        // confirmation.
                                        selectedItems.addAll(deletedTrips)
                                        isDeleteConfirmed.value = true
                                        removedItems.addAll(deletedIndexes)
                                    }
                                }
                            }
                            selectedIndex.intValue = -1

                            // Dropping to two legs turns off edit mode, in line with swiping being
                            // allowed only above two legs.
                            if (viewModel.multiCityTripsBackup.size <= 2) {
                                viewModel.isEditingLiveData.value = false
                                viewModel.setEditing(false)
                            }

                            // Add is enabled exactly when validateUniqueOrigins, called with -1,
                            // returns false.
                            isAddEnabled.value =
                                !validateUniqueOrigins(viewModel, -1)
                        },
                    horizontalArrangement = Arrangement.End
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_delete_indicator),
                        contentDescription = null,
                        modifier = Modifier.testTag("multiCityDeleteIcon")
                    )
                }
            }



            // The content moves by the same offset, but this check uses the size of multiCityTrips
            // rather than items.
            Row(
                modifier = Modifier
                    .offset(
                        x = if (viewModel.multiCityTrips.size > 2)
                            offsetX.floatValue.dp
                        else
                            Dimens.dp0,
                        y = 0.dp
                    )
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The third argument is the negation of latestTrip's showErrorValidations.
                MultiCityLayout(
                    flight,
                    validationErrors.value,
                    !latestTrip.value.showErrorValidations,
                    resourceKit,
                    viewModel,
                    index,
                    isDeleting.value,
                    deletedItems,
                    selectedIndex
                )
            }
        }

        if (offsetX.floatValue <= -100f) {
            isSwiped.value = true
        }
    }
}
