/*
 * Shows a modal bottom sheet describing one transport journey, opening it once on entry and
 * reporting dismissal to the caller. The sheet state drives both the animation and whether the
 * sheet is composed at all. On dismiss, a coroutine on the composition's scope calls `onClose` and
 * then hides the sheet.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ey.model.feature.trips.TransportJourney
import com.ey.resources.ResourceKit
import ey.material.components.presentation.atom.EyModalBottomSheet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransportBottomSheet(
    journey: TransportJourney?,
    kit: ResourceKit,
    onClose: () -> Unit
) {
    // With `skipPartiallyExpanded` set, the sheet has no half-height stop: it is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition, so a pending `hide()` is cancelled if the composable
    // leaves.
    val scope = rememberCoroutineScope()

    // Open the sheet as soon as it enters the composition
    LaunchedEffect(Unit) {
        // `LaunchedEffect(Unit)` runs this only once per entry into the composition, not on
        // recomposition.
        sheetState.show()
    }

    Column(
        modifier = Modifier.testTag("columnScreenSheetComponent"),
        horizontalAlignment = Alignment.Start
    ) {
        // The sheet is emitted only while the state reports it as not hidden, so once `hide()`
        // completes it drops out of the composition.
        if (sheetState.isVisible) {
            // A null journey, or one without details, yields an empty title rather than failing.
            EyModalBottomSheet(
                title = journey?.journeyDetails?.title.orEmpty(),
                onDismiss = {
                    scope.launch {
                        // `onClose` is called before the hide animation starts, so the caller is
                        // told at once rather than after the sheet has gone.
                        onClose()
                        sheetState.hide()
                    }
                },
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 50.dp)
                    ) {
                        // The journey is passed on even when null; the card receives it unchanged.
                        TransportJourneyCard(
                            transportJourney = journey,
                            resourceKit = kit
                        )
                    }
                },
                sheetState = sheetState,
                modifier = Modifier.testTag("eyBottomSheet")
            )
        }
    }
}
