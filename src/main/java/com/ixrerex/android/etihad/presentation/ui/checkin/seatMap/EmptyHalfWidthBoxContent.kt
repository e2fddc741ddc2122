package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.Composable

/**
 * Class that represents an empty half-width box content.
 *
 * Invoking this content always fails with a [NullPointerException].
 */
class EmptyHalfWidthBoxContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
