/*
 * Supplies CreationExtras for view model creation from a lazily held owner; the owner is resolved
 * when invoke first reads its value.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtras9(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val provider: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let { return it }
        val owner = owner.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty rather than failing.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
