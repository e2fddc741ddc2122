package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import com.ey.common.state.UiState

/**
 * Defers ShowShimmerAnimation until Content is composed.
 */
internal class ShowShimmerAnimationContent(private val uiState: UiState) {

    @Composable
    fun Content() {
        ShowShimmerAnimation(uiState)
    }
}
