/*
 * Captures what a digital or not-checked-in boarding pass row needs and, when invoked inside a
 * composition, hands all seven values to DigitalOrNotCheckedInItemView.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for rendering DigitalOrNotCheckedInItemView composable
internal class DigitalOrNotCheckedInItemCall(
    private val model: DOTBoardingPassPresentationModel,
    private val title: String,
    private val enabled: Boolean,
    private val subtitle: String,
    private val labels: Map<String, String>?,
    private val checkInStatus: CheckInStatus?,
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so the constructor order model, title, enabled,
        // subtitle, labels, checkInStatus, onClick has to match the view's parameter order.
        DigitalOrNotCheckedInItemView(
            model,
            title,
            enabled,
            subtitle,
            labels,
            checkInStatus,
            onClick
        )
    }
}
