/*
 * Confirms an exit-row seat. It starts hiding the sheet, marks the pending presentation model as
 * suitable for the exit row, then passes that model to updateSeatSelection. The shared selection,
 * passenger, row index and warning state go to the same call, and most constructor values are
 * passed straight through to it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmExitRowClick(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val presentationModelState: MutableState<SeatMapPresentationModel?>,
    private val seatMapResponse: SeatMapResponse,
    private val selectedSeatState: MutableState<String?>,
    private val labels: Map<String, String>?,
    private val holderRef: Ref.ObjectRef<SeatMapHolder>,
    private val onSeatClick: (SeatPosition, ClickParams) -> Unit,
    private val viewState: SeatMapViewState,
    private val passengerState: MutableState<SeatMapPassenger>,
    private val rowIndexState: MutableIntState,
    private val warningState: MutableState<SeatPosition?>
) : () -> Unit {
    override fun invoke() {
        // Hiding is launched, not awaited, so the selection update below runs while the sheet is
        // still animating closed.
        scope.launch { sheetState.hide() }
        // With no pending model, for example after DismissWarningClick has cleared it, this click
        // only hides the sheet.
        presentationModelState.value?.let { presentationModel ->
            presentationModel.setExitRowSuitable(true)
            // The aircraft is read but its value is not used.
            seatMapResponse.dictionaries?.aircraft
            // The flag is set on this same model object before it is passed here, so the update
            // receives a model already marked as suitable for the exit row.
            updateSeatSelection(
                selectedSeatState,
                labels,
                holderRef,
                onSeatClick,
                viewState,
                warningState,
                rowIndexState = rowIndexState,
                passengerState = passengerState,
                presentationModel = presentationModel
            )
        }
    }
}
