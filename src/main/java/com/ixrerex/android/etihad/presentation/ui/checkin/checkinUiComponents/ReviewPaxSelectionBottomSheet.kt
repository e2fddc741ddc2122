/*
 * Shows a modal sheet that lists earlier passengers and reports the choice through
 * onPassengerSelected. Visibility is driven from outside: each value collected from the StateFlow
 * shows or hides the sheet state, and the sheet is composed only while that state is visible.
 * Picking a card passes that passenger, and dismissing passes null. The lambdas passed here never
 * call hide(), so the sheet follows only the flow's later values.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ey.model.feature.checkin.PreviousPassengerData
import com.ey.resources.ResourceKit
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewPaxSelectionBottomSheet(
    resourceKit: ResourceKit,
    previousPassengers: List<PreviousPassengerData>,
    isBottomSheetVisible: StateFlow<Boolean>,
    onPassengerSelected: (PreviousPassengerData?) -> Unit
) {
    // Skipping the partially expanded state makes show() go straight to fully expanded.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on the flow instance, and collects every emission so the sheet follows later values.
    LaunchedEffect(isBottomSheetVisible) {
        // collectLatest cancels a running show or hide animation when a newer value arrives, so
        // the last emitted value wins.
        isBottomSheetVisible.collectLatest { visible ->
            if (visible) {
                modalSheetState.show()
            } else {
                modalSheetState.hide()
            }
        }
    }

    // Gating on isVisible removes the sheet from composition once hide() completes. An empty
    // passenger list still shows the sheet with no cards.
    if (modalSheetState.isVisible) {
        EyModalBottomSheet(
            title = "Select passenger",
            onDismiss = {
                scope.launch { onPassengerSelected(null) }
            },
            sheetState = modalSheetState,
            content = {
                previousPassengers.forEach { previousPassenger ->
                    PassengerInfoMultiPaxCard(
                        modifier = Modifier
                            .padding(
                                start = Dimens.dp16,
                                end = Dimens.dp16,
                                bottom = Dimens.dp8
                            )
                            .testTag("PassengerInfoMultiPaxCard"),
                        previousPassengerData = previousPassenger,
                        passengerCount = 1,
                        onClick = {
                            onPassengerSelected(previousPassenger)
                        },
                        resourceKit = resourceKit,
                    )
                }
            }
        )
    }
}
