/*
 * Reads the ViewModelStore from a Lazy owner, so that owner is first initialized only on
 * invocation.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
