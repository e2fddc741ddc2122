package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls ExtraServicesComponent again with the captured BoardingPassData. The changed value passed
 * in is not used.
 */
@Suppress("ktlint:standard:filename")
private class ExtraServicesComponentUpdateLambda(
    private val boardingPassData: BoardingPassData,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ExtraServicesComponent(
            boardingPassData = boardingPassData,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
