/*
 * Picks the ViewModelProvider.Factory used to create a view model. It returns the lazy owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and the given
 * fragment's default factory otherwise. Reading owner.value resolves the lazy owner the first time
 * it is used.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentFactoryProvider(
    private val fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    private val owner: Lazy<ViewModelStoreOwner> = owner
    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value
        var invoke: ViewModelProvider.Factory?
        invoke = if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelProviderFactory
        } else {
            null
        }
        if (invoke != null) {
            return invoke
        }
        return fragment.defaultViewModelProviderFactory
    }
}
