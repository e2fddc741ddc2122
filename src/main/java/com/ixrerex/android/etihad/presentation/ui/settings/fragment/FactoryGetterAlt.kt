/*
 * Picks the view-model factory. It prefers the default factory of the lazily resolved owner when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to the
 * fragment's own default factory.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class FactoryGetterAlt(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
