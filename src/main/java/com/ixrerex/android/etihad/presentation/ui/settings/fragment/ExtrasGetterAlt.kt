/*
 * Resolves CreationExtras for view-model creation. A non-null override result wins. Otherwise it
 * uses the lazily resolved owner's default extras, falling back to CreationExtras.Empty when the
 * owner provides no default factory.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ExtrasGetterAlt(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasOverride: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        extrasOverride?.invoke()?.let { return it }
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
