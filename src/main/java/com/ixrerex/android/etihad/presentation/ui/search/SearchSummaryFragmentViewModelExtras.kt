/*
 * Supplies the CreationExtras for a view model lookup. It tries its own producer first, then the
 * owner's default extras when the owner exposes a default factory, and otherwise returns empty
 * extras.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class SearchSummaryFragmentViewModelExtras(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Fixed to null here, so invoke always moves on to the owner fallback.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        val stateExtras = if (extrasProducer != null) extrasProducer() else null

        // Reading owner.value resolves the lazy owner at this point.
        return stateExtras
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
