package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class LazyOwnerCreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Always null, so extras come from the owner.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        // Owners without a default factory get empty extras, never null.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
