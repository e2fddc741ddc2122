/*
 * Accepts a DOTPresentationModel and ignores it; it is a single shared object because it holds no
 * state.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

internal object DayOfTravelTripCardNoSelect : Function1<DOTPresentationModel, Unit> {
    override fun invoke(it: DOTPresentationModel) {
        // No-op
    }
}
