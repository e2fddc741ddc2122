package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls FlightInfo again with every captured argument unchanged, nullable click handlers and label
 * included. The changed value passed in is not used.
 */
@Suppress("ktlint:standard:filename")
private class FlightInfoUpdateLambda(
    private val onPrimaryClick: (() -> Unit)?,
    private val onSecondaryClick: (() -> Unit)?,
    private val boardingPassData: BoardingPassData,
    private val onFlightSelected: (String) -> Unit,
    private val onServiceSelected: (String) -> Unit,
    private val label: String?,
    private val translations: Map<String, String>,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        FlightInfo(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            boardingPassData = boardingPassData,
            onFlightSelected = onFlightSelected,
            onServiceSelected = onServiceSelected,
            label = label,
            translations = translations,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
