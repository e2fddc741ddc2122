package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Animates the modal sheet state.
 * @param state The modal sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun settleSheet(state: SheetState) {
    // Suspends the caller until the sheet state has shown the sheet.
    state.show()
}
