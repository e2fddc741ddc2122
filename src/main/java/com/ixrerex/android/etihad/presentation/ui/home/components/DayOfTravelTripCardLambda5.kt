package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

/**
 * Re-runs dayOfTravelTripCard with the captured model, labels and callbacks, using the stored
 * flags with bit 0 set.
 */
internal class DayOfTravelTripCardLambda5(
    val model: DOTPresentationModel,
    val labels: Map<String, String>,
    val onAction: Function0<Unit>,
    val onSelect: Function1<DOTPresentationModel, Unit>,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used. For example, stored flags of 4 are passed as 5.
        DayOfTravelTripCardKt.dayOfTravelTripCard(model, labels, onAction, onSelect, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
