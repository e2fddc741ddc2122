package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

// Recompose scope callback that re-invokes PastTrip with the captured arguments.
internal class PastTripLambda(
    val resourceKit: ResourceKit,
    val sharedPreferences: SharedPreferencesUtils,
    val resource: Resource<*>,
    val onClose: () -> Unit,
    val tripStoreViewModel: TripStoreViewModel,
    val onRetry: () -> Unit,
    val changed: Int
) {

    /**
     * The captured changed flags are not needed by a plain composable call.
     */
    @Composable
    operator fun invoke() {
        PastTrip(resourceKit, sharedPreferences, resource, onClose, tripStoreViewModel, onRetry)
    }
}
