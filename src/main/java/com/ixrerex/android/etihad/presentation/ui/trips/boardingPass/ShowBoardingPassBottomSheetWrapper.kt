/*
 * Builds a parameterless composable lambda that defers to ShowBoardingPassBottomSheet. It captures
 * all seven arguments, so a caller can hand the sheet over as slot content without forwarding
 * them.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.resources.ResourceKit

/**
 * Nothing is drawn until the returned lambda runs in composition. The argument references are
 * fixed when this function is called, so new ones need a new lambda.
 */
internal fun ShowBoardingPassBottomSheetWrapper(
    resourceKit: ResourceKit,
    passengers: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    data: BoardingPassData?,
    onAction: (String, DOTBoardingPassPresentationModel) -> Unit,
    timestamp: Long,
    status: CheckInStatus?,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    ShowBoardingPassBottomSheet(
        resourceKit,
        passengers,
        data,
        onAction,
        timestamp,
        status,
        onDismiss
    )
}
