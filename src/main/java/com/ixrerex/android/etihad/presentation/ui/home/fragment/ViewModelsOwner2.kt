/*
 * Exposes the fragment from ViewModelsOwner1 as a ViewModelStoreOwner by calling it on each
 * invocation.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwner2(private val owner: ViewModelsOwner1) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner()
}
