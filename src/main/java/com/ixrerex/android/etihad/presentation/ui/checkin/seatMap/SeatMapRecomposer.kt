package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

import com.ey.model.feature.checkin.seatMap.SeatMapResponse

/**
 * Restart body that calls SeatMapScreen again with the arguments captured here.
 */
internal class SeatMapRecomposer(
    private val response: SeatMapResponse,
    private val state: MutableState<*>,
    private val names: Map<String, String>?,
    private val onSelect: Function1<*, *>,
    private val viewState: SeatMapViewState,
    private val onConfirm: Function2<*, *, *>,
    private val onCancel: Function2<*, *, *>,
    private val flags: Int,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 forces SeatMapScreen to recompose rather than skip, and the changed
        // argument of invoke is ignored.
        val combined = changedFlags or 1
        SeatMapScreen(
            response,
            state,
            names,
            onSelect,
            viewState,
            onConfirm,
            onCancel,
            flags,
            composer,
            updateChangedFlags(combined)
        )
    }
}
