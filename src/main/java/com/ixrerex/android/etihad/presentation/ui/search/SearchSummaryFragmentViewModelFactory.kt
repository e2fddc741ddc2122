/*
 * Picks the ViewModelProvider.Factory for a view model lookup. It returns the owner's default
 * factory when the lazy owner provides one, and otherwise falls back to the fragment's own default
 * factory.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class SearchSummaryFragmentViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner here. An owner that does not implement
        // HasDefaultViewModelProviderFactory yields null, which selects the fragment branch.
        val ownerHasViewModelFactoryDefined = owner.value as? HasDefaultViewModelProviderFactory
        return if (ownerHasViewModelFactoryDefined == null)
            fragment.defaultViewModelProviderFactory
        else
            ownerHasViewModelFactoryDefined.defaultViewModelProviderFactory
    }
}
