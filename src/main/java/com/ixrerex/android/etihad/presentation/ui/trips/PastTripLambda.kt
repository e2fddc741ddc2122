package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import kotlin.jvm.internal.Lambda

// Recompose scope callback that re-invokes PastTrip with the captured arguments.
internal class PastTripLambda(
    val resourceKit: ResourceKit,
    val sharedPreferences: SharedPreferencesUtils,
    val resource: Resource,
    val onClose: () -> Unit,
    val tripStoreViewModel: TripStoreViewModel,
    val onRetry: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The Int passed by the composer is not used; only the flags captured in changed are passed
     * on.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting the low bit of the captured changed flags makes PastTrip re-run even if no
        // argument changed; updateChangedFlags then adjusts the flags before they are passed on.
        PastTrip(resourceKit, sharedPreferences, resource, onClose, tripStoreViewModel, onRetry, composer, updateChangedFlags(changed or 1))
    }
}
