/*
 * Binds a type string and a boarding pass model to the shared two-argument click callback;
 * invoking it calls onClick with that stored pair, as DigitalClickAction does.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for handling "Not Checked In" item clicks
internal class NotCheckedInClickAction(
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit,
    private val type: String,
    private val model: DOTBoardingPassPresentationModel
) : () -> Unit {
    override fun invoke() {
        onClick(type, model)
    }
}
