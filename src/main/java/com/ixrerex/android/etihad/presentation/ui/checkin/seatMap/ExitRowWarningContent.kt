/*
 * Composable body of the exit-row warning bottom sheet. Each time it runs, it builds a seat
 * description from the pending seat's characteristic codes. It then renders
 * seatMapExitRowWarningBottomSheetContent with the passenger name, the seat number, that
 * description and two handlers. DismissWarningClick closes the sheet and clears the shared
 * presentation model. ConfirmExitRowClick closes the sheet, marks the model as suitable for the
 * exit row and updates the seat selection with the shared state passed in here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics.SeatCharacteristic
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatMapResponse
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.seatMapExitRowWarningBottomSheetContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ExitRowWarningContent(
    private val viewState: SeatMapViewState,
    private val presentationModelState: MutableState<SeatMapPresentationModel?>,
    private val passengerState: MutableState<SeatMapPassenger>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val seatMapResponse: SeatMapResponse,
    private val selectedSeatState: MutableState<String?>,
    private val labels: Map<String, String>?,
    private val holderRef: Ref.ObjectRef<SeatMapHolder>,
    private val onSeatClick: (SeatPosition, ClickParams) -> Unit,
    private val warningState: MutableState<SeatPosition?>,
    private val rowIndexState: MutableIntState
) {
    @Composable
    operator fun invoke() {
        val desc: String
        with(viewState) {
            val viewTexts = texts
            // Codes are checked in the order aisle, window, centre, so a seat whose codes include
            // both AISLE and WINDOW gets the aisle text. Any of these cases ends as an empty
            // string, because a null from get or from the chain falls to the elvis below: no
            // model, no seat, no codes, no match, null texts or a missing text key.
            desc = presentationModelState.value?.seat?.seatCharacteristicsCodes?.let {
                when {
                    it.contains(SeatCharacteristic.AISLE.code) -> viewTexts?.get("exit_warning_seat_description_aisle_seat")
                    it.contains(SeatCharacteristic.WINDOW.code) -> viewTexts?.get("exit_warning_seat_description_window_seat")
                    it.contains(SeatCharacteristic.CENTER_SEAT.code) -> viewTexts?.get("exit_warning_seat_description_centre_seat")
                    else -> ""
                }
            } ?: ""

            // A missing traveller name or seat number becomes an empty string. New handler
            // instances are built on every recomposition and hold the current state objects.
            seatMapExitRowWarningBottomSheetContent(
                viewTexts,
                passengerState.value.travellerFullName ?: "",
                presentationModelState.value?.seat?.seatNumber ?: "",
                desc,
                DismissWarningClick(scope = scope, presentationModelState = presentationModelState, sheetState = sheetState),
                ConfirmExitRowClick(
                    scope = scope,
                    sheetState = sheetState,
                    presentationModelState = presentationModelState,
                    seatMapResponse = seatMapResponse,
                    selectedSeatState = selectedSeatState,
                    labels = this@ExitRowWarningContent.labels,
                    holderRef = holderRef,
                    onSeatClick = onSeatClick,
                    viewState = viewState,
                    passengerState = passengerState,
                    rowIndexState = rowIndexState,
                    warningState = warningState
                )
            )
        }
    }
}
