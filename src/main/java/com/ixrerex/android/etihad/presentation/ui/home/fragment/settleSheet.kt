package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.material3.SheetState

/**
 * Animates the modal sheet state.
 * @param state The modal sheet state.
 */
internal suspend fun settleSheet(state: SheetState) {
    // Suspends the caller until g() returns on this sheet state.
    state.g()
}
