/*
 * Returns the view model store of a lazily resolved owner, resolving the Lazy on first invoke.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SeatViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
