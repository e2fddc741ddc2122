package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

/**
 * Re-runs departureArrivalDate with the captured arguments. Bit 0 is set on the stored flags, e.g.
 * 8 becomes 9.
 */
internal class DepartureArrivalDateLambda(
    val model: DOTPresentationModel,
    val highlighted: Boolean,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DayOfTravelTripCardKt.departureArrivalDate(model, highlighted, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
