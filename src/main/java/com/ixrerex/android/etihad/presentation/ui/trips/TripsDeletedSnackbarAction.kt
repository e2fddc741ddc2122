/*
 * From a coroutine, shows an info snackbar about deleted trips, then tracks a trip-deleted
 * analytics event via the fragment's view model.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkName
import com.ixrerex.android.etihad.presentation.ui.UIUtils.showSnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending function class run in a [CoroutineScope].
 */
internal class TripsDeletedSnackbarAction(
    private val fragment: TripStoreFragment,
    private val successfulDeletion: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        action: CoroutineScope,
    ) {
        fragment.activity?.showSnackBar(
            message = if (successfulDeletion > 1) {
                // Above one, {0} in the plural label is replaced by the count, so 3 shows "3"; a
                // missing label yields an empty message.
                fragment.resourceKit.getLabel("trips_deleted")
                    .orEmpty().replace(oldValue = "{0}", newValue = successfulDeletion.toString())
            } else {
                // One or fewer, zero included, uses the singular label.
                fragment.resourceKit.getLabel("booking_deleted") ?: ""
            },
            type = EySnackbarType.INFO,
            dismissible = true,
        )
        fragment.tripStoreViewModel.trackEvent(
            AdobeLinkName.DELETE.value,
            AdobeEventName.TRIP_DELETED.eventName,
        )
    }
}
