package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ownerProducer runs on every invoke, so the owner is never cached here.
 */
class SeatViewModelStoreOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
