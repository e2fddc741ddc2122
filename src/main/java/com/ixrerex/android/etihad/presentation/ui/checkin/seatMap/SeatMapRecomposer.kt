/*
 * Wraps a single SeatMapScreen call as a composable object. The constructor captures the response,
 * the passenger list state, texts, callbacks, view state and flags. Then invoke passes them on
 * unchanged and in the same order. The caller and the screen share the same passenger list because
 * state is passed as the same MutableState object.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.model.feature.checkin.seatMap.SeatMapResponse

internal class SeatMapRecomposer(
    private val response: SeatMapResponse,
    private val state: MutableState<List<SeatMapPassenger>>,
    private val names: Map<String, String>?,
    private val onSelect: (List<SeatMapPassenger>) -> Unit,
    private val viewState: SeatMapViewState,
    private val onConfirm: (String, Int?) -> Unit,
    private val onCancel: (String, Int?) -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        // flags is SeatMapScreen's last argument, the index of the passenger picked first.
        SeatMapScreen(
            response,
            state,
            names,
            onSelect,
            viewState,
            onConfirm,
            onCancel,
            flags,
        )
    }
}
