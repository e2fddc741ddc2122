/*
 * Suspend extension on CheckInViewModel that returns the element of a Ref.ObjectRef holding a
 * nullable TripPresentationModel.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import kotlin.jvm.internal.Ref

internal suspend fun CheckInViewModel.getTripPresentationModel(): TripPresentationModel? {
    val presentationModel = Ref.ObjectRef<TripPresentationModel?>()
    return presentationModel.element
}
