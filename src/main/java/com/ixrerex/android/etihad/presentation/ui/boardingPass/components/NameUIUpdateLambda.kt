/*
 * Keeps the name, boarding pass data, translations and selection flag from one NameUI call and
 * passes them back to NameUI unchanged when invoked, so a restart repeats that call.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls NameUI again. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class NameUIUpdateLambda(
    private val firstName: String,
    private val lastName: String,
    private val boardingPassData: BoardingPassData,
    private val translations: Map<String, String>,
    private val isSelected: Boolean,
) {
    @Composable
    operator fun invoke() {
        NameUI(
            firstName,
            lastName,
            boardingPassData,
            translations,
            isSelected,
        )
    }
}
