package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable

/**
 * Re-runs AirportCodeComponent with the captured arguments. The stored flags were the compiler's
 * bookkeeping for the re-run; a plain composable call needs none.
 */
internal class AirportCodeComponentLambda(
    val airportCode: String,
    val airportName: String,
    val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        AirportCodeComponent(airportCode, airportName)
    }
}
