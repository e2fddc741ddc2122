/*
 * Passes a traveller id and a selection flag unchanged to the shared view model, as a (String,
 * Boolean) callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class PassengerFlagHandler(
    private val fragment: PriorityAccessFragment,
) : (String, Boolean) -> Unit {
    override fun invoke(travelerId: String, isSelect: Boolean) {
        fragment.ancillaryViewModel.updatePassengerFlag(travelerId, isSelect)
    }
}
