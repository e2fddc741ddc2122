package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

/**
 * Re-runs airportCodeComponent with the captured arguments. The incoming changed value is ignored;
 * the stored flags with bit 0 set are used instead.
 */
internal class AirportCodeComponentLambda(
    val airportCode: String,
    val airportName: String,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 turns even stored flags odd, e.g. 0 becomes 1 and 8 becomes 9.
        DayOfTravelTripCardKt.airportCodeComponent(airportCode, airportName, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
