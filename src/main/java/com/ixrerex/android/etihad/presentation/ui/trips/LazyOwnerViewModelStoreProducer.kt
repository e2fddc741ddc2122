package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class LazyOwnerViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    /**
     * The owner is resolved on first access only, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
