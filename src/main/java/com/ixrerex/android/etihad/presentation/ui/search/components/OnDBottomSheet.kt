/*
 * Shows the origin and destination search picker inside a modal bottom sheet, and wires the
 * picker's selection and close callbacks back to the caller. The sheet is built only while the
 * passed SheetState is visible. A dismiss request reports to onCancel. The picker's own close
 * button instead hides the sheet through a coroutine.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.booking.calendar.OnDBottomSheetView
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 * The caller owns bottomSheetState and the chosen airports, and picks go straight to
 * onOriginItemSelected or onArrivalItemSelected. The visible flag does not decide whether the
 * sheet shows here. It is only passed on to OnDBottomSheetView, together with
 * keepFlyingToFlyingFromState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnDBottomSheet(
    keepFlyingToFlyingFromState: Boolean = false,
    visible: Boolean,
    viewModel: OnDSearchViewModel,
    originAirport: Airport?,
    arrivalAirport: Destination?,
    onOriginItemSelected: (Airport) -> Unit,
    onArrivalItemSelected: (Destination) -> Unit,
    bottomSheetState: SheetState,
    onCancel: () -> Unit, resourceKit: ResourceKit
) {
    Column(
        modifier = Modifier
            .testTag("columnScreenSheetComponent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hide() is a suspend call, so the close button needs a scope. rememberCoroutineScope
        // keeps the same scope across recompositions and cancels it when this Column leaves the
        // composition.
        val scope = rememberCoroutineScope()
        // Because the sheet is composed only while isVisible is true, the whole EYBottomSheet and
        // its picker drop out of composition once hide() settles on the hidden state.
        if (bottomSheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp6)
                    .testTag("eyBottomSheet"),
                sheetState = bottomSheetState,
                onDismissRequest = {
                    onCancel()
                },
                containerColor = colorResource(R.color.ey_black_60),
                contentColor = Color.Black
            ) {
                // The inner close action only animates the sheet out and never calls onSheetClose,
                // which runs just on a dismiss request (onCancel).
                OnDBottomSheetView(
                    keepFlyingToFlyingFromState, visible, viewModel, resourceKit, originAirport, arrivalAirport, onOriginItemSelected, onArrivalItemSelected,
                    onCloseAutoSuggestListButtonClick = {
                            scope.launch { bottomSheetState.hide() }
                    }
                )
            }
        }
    }

}
