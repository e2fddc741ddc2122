package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel

/**
 * Re-runs DepartureArrivalDate with the captured arguments. The stored flags were the compiler's bookkeeping
 * for the re-run; a plain composable call needs none.
 */
internal class DepartureArrivalDateLambda(
    val model: DOTPresentationModel,
    val highlighted: Boolean,
    val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        DepartureArrivalDate(model, highlighted)
    }
}
