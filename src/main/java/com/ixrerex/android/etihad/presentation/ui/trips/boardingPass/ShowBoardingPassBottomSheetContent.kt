package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Bottom sheet content: the boarding pass list with the labels loaded so far.
internal fun ShowBoardingPassBottomSheetContent(
    items: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    onAction: (String, DOTBoardingPassPresentationModel) -> Unit,
    status: CheckInStatus?,
    state: MutableState<Map<String, String>>
): @Composable ColumnScope.() -> Unit = {
    val state = state.value
    BoardingPassList(items, onAction, state, status)
}
