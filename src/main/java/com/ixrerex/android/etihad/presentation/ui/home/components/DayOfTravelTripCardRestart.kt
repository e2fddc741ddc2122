package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

/**
 * Re-runs DayOfTravelTripCard with the captured model, labels and callbacks. The stored flags were
 * the compiler's bookkeeping for the re-run; a plain composable call needs none.
 */
internal class DayOfTravelTripCardRestart(
    val model: DOTPresentationModel,
    val labels: Map<String, String>,
    val onAction: Function0<Unit>,
    val onSelect: Function1<DOTPresentationModel, Unit>,
    val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        DayOfTravelTripCard(model, labels, onAction, onSelect)
    }
}
