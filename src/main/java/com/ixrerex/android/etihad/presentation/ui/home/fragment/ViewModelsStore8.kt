/*
 * Returns the ViewModelStore of the lazily held owner; the first invocation forces that owner to
 * resolve.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStore8(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
