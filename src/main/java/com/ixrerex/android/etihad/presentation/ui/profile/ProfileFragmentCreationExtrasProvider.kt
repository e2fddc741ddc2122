/*
 * Supplies the CreationExtras used when a view model is created. Each call resolves the lazy
 * owner. It returns that owner's default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileFragmentCreationExtrasProvider(owner: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    private val owner: Lazy<ViewModelStoreOwner> = owner
    private val extrasProducer: Function0<CreationExtras>? = null
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val invoke: CreationExtras? = extrasProducer()
            if (invoke != null) {
                return invoke
            }
        }
        val value = owner.value
        var invoke: CreationExtras
        invoke = if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return invoke
    }
}
