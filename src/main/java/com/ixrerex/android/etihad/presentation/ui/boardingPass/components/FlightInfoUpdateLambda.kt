/*
 * Holds all seven FlightInfo arguments, callbacks included, and replays them into FlightInfo, so a
 * restart redraws the flight info with the values from the last call.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls FlightInfo again with every captured argument unchanged, . (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class FlightInfoUpdateLambda(
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val boardingPassData: BoardingPassData,
    private val onFlightSelected: (String) -> String,
    private val onServiceSelected: (String) -> String,
    private val label: String,
    private val translations: Map<String, String>,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so they must stay in FlightInfo's parameter order.
        FlightInfo(
            onPrimaryClick,
            onSecondaryClick,
            boardingPassData,
            onFlightSelected,
            onServiceSelected,
            label,
            translations,
        )
    }
}
