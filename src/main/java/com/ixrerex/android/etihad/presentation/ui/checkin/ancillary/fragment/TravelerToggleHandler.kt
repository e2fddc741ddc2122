/*
 * Forwards a traveller id and its new selection flag to the shared ancillary view model, as a
 * callable function object.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class TravelerToggleHandler(
    private val fragment: LoungeAccessFragment

) : (String, Boolean) -> Unit {

    override fun invoke(travelerId: String, isSelected: Boolean) {
        fragment.ancillaryViewModel.updatePassengerFlag(
            paxId = travelerId,
            isAdded = isSelected
        )
    }
}
