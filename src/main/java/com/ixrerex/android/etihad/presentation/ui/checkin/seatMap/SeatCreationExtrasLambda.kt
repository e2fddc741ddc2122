/*
 * Supplies the CreationExtras used to build a view model: the lazily resolved owner's default
 * extras when it offers them, otherwise an empty set.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SeatCreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        // The first non-null result wins; reading owner.value resolves the Lazy on first use.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
