/*
 * Gives the owner's ViewModelStore, resolving the lazy owner when first invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreGetterAlt(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
