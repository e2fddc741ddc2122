/*
 * Picks the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory when it has one, otherwise the fragment's own default factory.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SeatViewModelFactoryLambda(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment rather than failing.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
