package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable

// Lambda for rendering Divider composable
internal class DividerCall {
    @Composable
    operator fun invoke() {
        // This holds no state, so one instance can be reused wherever a divider is drawn.
        Divider()
    }
}
