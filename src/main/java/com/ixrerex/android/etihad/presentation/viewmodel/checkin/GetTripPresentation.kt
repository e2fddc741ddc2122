/*
 * Private suspend shortcut that returns whatever getTripPresentationModel yields for this view
 * model.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel

private suspend fun CheckInViewModel.getTripPresentation(): TripPresentationModel? {
    return getTripPresentationModel()
}
