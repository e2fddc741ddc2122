package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls NameUI again. Only changed gets the lowest bit set, and flagsMask goes to changed1 as is.
 * The changed value passed in is not used.
 */
@Suppress("ktlint:standard:filename")
private class NameUIUpdateLambda(
    private val firstName: String,
    private val lastName: String,
    private val boardingPassData: BoardingPassData,
    private val translations: Map<String, String>,
    private val isSelected: Boolean,
    private val changedFlags: Int,
    private val flagsMask: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        NameUI(
            firstName = firstName,
            lastName = lastName,
            boardingPassData = boardingPassData,
            translations = translations,
            isSelected = isSelected,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = flagsMask,
        )
    }
}
