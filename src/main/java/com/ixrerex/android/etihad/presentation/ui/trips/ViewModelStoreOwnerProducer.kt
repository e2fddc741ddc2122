package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class ViewModelStoreOwnerProducer(
    private val producer: FragmentOwnerProducer,
) : Function0<ViewModelStoreOwner> {

    /**
     * Returns the fragment from the producer as its ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
