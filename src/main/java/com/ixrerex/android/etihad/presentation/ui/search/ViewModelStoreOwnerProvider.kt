/*
 * Adapts an owner-producing function, calling it afresh on each invocation instead of caching the
 * result.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val owner: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = owner()
}
