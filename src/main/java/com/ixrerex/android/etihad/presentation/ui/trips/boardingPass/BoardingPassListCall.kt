/*
 * Holds the sections, click callback, labels and check-in status, and when invoked inside a
 * composition hands them to BoardingPassList, so the call can be stored and run later.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for rendering the BoardingPassList composable
internal class BoardingPassListCall(
    private val sections: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit,
    private val labels: Map<String, String>?,
    private val checkInStatus: CheckInStatus?
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in the order sections, onClick, labels, checkInStatus, unlike
        // BoardingPassListContent, whose constructor takes labels before onClick.
        BoardingPassList(
            sections,
            onClick,
            labels,
            checkInStatus
        )
    }
}
