/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing the lazy on the first
 * call.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreGetter(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
