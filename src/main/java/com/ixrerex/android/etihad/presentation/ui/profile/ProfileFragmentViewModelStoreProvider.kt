/*
 * Returns the lazy owner's ViewModelStore. If the lazy yields null, the cast throws.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner?>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
