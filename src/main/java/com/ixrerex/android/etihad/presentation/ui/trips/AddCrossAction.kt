/*
 * Handles the add/close button on the trip store screen and does nothing while offline. In edit
 * mode it records a close event and leaves edit mode. Otherwise it records an add event and shows
 * the add-trip sheet. In both cases it then re-enables the edit/delete icon.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.isNetworkAvailable

class AddCrossAction(private val fragment: TripStoreFragment) : () -> Unit {

    override operator fun invoke() {
        if (fragment.networkUtils.context.isNetworkAvailable()) {
            if (fragment.isEditModeEnabled) {
                fragment.tripStoreViewModel.trackAction(AdobeLinkName.CROSS.value, linkLocation = AdobeLinkLocation.NAVIGATION.value)
                fragment.closeEditMode()
            } else {
                fragment.tripStoreViewModel.trackAction(AdobeLinkName.ADD.value,linkLocation = AdobeLinkLocation.NAVIGATION.value)

                AddTripFragment.newInstance(
                    fragment,
                    fragment
                ).show(fragment.requireActivity().supportFragmentManager, "BottomSheet")
            }

            fragment.enableEditDeleteIcon(true)
        }
    }

}
