package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls QRCodeUI again with the captured data and translations. The changed value passed in is not
 * used.
 */
@Suppress("ktlint:standard:filename")
private class QRCodeUIUpdateLambda(
    private val boardingPassData: BoardingPassData,
    private val translations: Map<String, String>,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        QRCodeUI(
            boardingPassData = boardingPassData,
            translations = translations,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
