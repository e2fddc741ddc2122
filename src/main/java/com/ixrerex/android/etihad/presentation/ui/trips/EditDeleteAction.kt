/*
 * Handles the edit/delete button. With an item selected, it records a delete event and turns edit
 * mode on in the view model. With nothing selected, it records an edit event and, if edit mode is
 * off, flips the refreshing flag. In both cases it then updates the menu icons.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName

class EditDeleteAction(private val fragment: TripStoreFragment) : () -> Unit {

    override operator fun invoke() {
        if (fragment.isItemSelected) {
            fragment.tripStoreViewModel.trackAction(
                AdobeLinkName.DELETE.value,
                linkLocation = AdobeLinkLocation.NAVIGATION.value
            )
            fragment.tripStoreViewModel.setEditMode(true)
        } else {
            fragment.tripStoreViewModel.trackAction(
                AdobeLinkName.EDIT.value,
                linkLocation = AdobeLinkLocation.NAVIGATION.value
            )
            if (!fragment.isEditModeEnabled) {
                fragment.tripStoreViewModel.refreshingLiveData.value = !fragment.tripStoreViewModel.refreshingLiveData.value!!
            }
        }
        fragment.updateMenuIcons()
    }

}
