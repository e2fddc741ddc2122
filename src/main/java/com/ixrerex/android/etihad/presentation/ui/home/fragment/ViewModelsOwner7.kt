/*
 * Exposes the fragment from ViewModelsOwner6 as a ViewModelStoreOwner by calling it on each
 * invocation.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwner7(private val owner: ViewModelsOwner6) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner()
}
