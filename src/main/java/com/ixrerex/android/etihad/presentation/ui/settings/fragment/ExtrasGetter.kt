/*
 * Supplies CreationExtras for building a view model. It returns the override's result when that is
 * non-null. Otherwise it returns the lazy owner's default extras, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ExtrasGetter(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasOverride: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        extrasOverride?.invoke()?.let { return it }
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
