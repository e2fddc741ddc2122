/*
 * Binds a boarding pass type and model to a two-argument click callback, so invoking it with no
 * arguments calls onClick with the stored pair.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import com.ey.model.feature.trips.DOTBoardingPassPresentationModel

// Lambda for handling item clicks in the list
internal class DigitalClickAction(
    private val onClick: (type: String, presentationModel: DOTBoardingPassPresentationModel) -> Unit,
    private val type: String,
    private val model: DOTBoardingPassPresentationModel
) : () -> Unit {
    override fun invoke() {
        onClick(type, model)
    }
}
