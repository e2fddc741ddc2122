/*
 * Hosts the passenger-count picker in a white modal bottom sheet whose visibility follows the
 * caller's SheetState. A sheet dismiss request and the picker's own close callback both go to
 * onDismiss. Nothing here hides sheetState itself, so closing relies on what the caller does in
 * onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.search.summary.PaxBottomComponent
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import ey.material.components.presentation.atom.EYBottomSheet
import ey.material.components.ui.theme.Dimens

@Composable
fun PaxBottomSheetComponent(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit,
    viewModel: OnDSearchViewModel
) {
    Column(
        modifier = Modifier
            .testTag("columnScreenSheetComponent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sheet stays in composition only while sheetState reports it visible. A hidden state
        // removes PaxBottomComponent, so it is composed afresh the next time the sheet shows.
        if (sheetState.isVisible) {
            EYBottomSheet(
                modifier = Modifier
                    .padding(horizontal = Dimens.dp6)
                    .testTag("eyBottomSheet"),
                sheetState = sheetState,
               onDismissRequest = { onDismiss() },
                containerColor = Color.White,
                contentColor = Color.Black
            ) {
                // The lambda forwards the picker's close event to onDismiss, so closing from
                // inside and a sheet dismiss request take the same path.
                PaxBottomComponent(Modifier.fillMaxWidth(), resourceKit, { onDismiss() }, viewModel)
            }
        }
    }

}
