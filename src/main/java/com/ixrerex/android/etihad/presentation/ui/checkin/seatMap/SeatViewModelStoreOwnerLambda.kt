package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.lifecycle.ViewModelStoreOwner

/**
 * c runs on every invoke, so the owner is never cached here.
 */
class SeatViewModelStoreOwnerLambda(private val c: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return c.invoke()
    }
}
