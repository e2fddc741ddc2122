package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.feature.trip.checkin.rules.CheckInStatus

// Bottom sheet content: the boarding pass list built from the current bitmap map.
internal fun ShowBoardingPassBottomSheetContent(
    items: List<BoardingPassUiModel>,
    onAction: (View, Int) -> Unit,
    status: CheckInStatus,
    state: MutableState<Map<String, Bitmap>>
): @Composable ColumnScope.() -> Unit = {
    val state = state.value
    BoardingPassList(items, onAction, state, status)
}
