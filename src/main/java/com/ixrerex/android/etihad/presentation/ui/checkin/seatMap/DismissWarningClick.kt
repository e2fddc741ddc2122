/*
 * Closes the sheet and clears the shared presentation model. ConfirmExitRowClick reads that same
 * state, so once it is cleared a later confirm only hides the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissWarningClick(
    private val scope: CoroutineScope,
    private val presentationModelState: MutableState<SeatMapPresentationModel?>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }
        // This runs right after the launch, so the model is already null before the hide animation
        // finishes.
        presentationModelState.value = null
    }
}
