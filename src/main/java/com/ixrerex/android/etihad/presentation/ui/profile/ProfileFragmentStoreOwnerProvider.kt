package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentStoreOwnerProvider(private val ownerProvider: ProfileFragmentOwnerProvider) :
    Function0<ViewModelStoreOwner> {
    /**
     * Invoked when the instance of Function0 is called (like a regular function).
     */
    override fun invoke(): ViewModelStoreOwner {
        // An androidx Fragment implements ViewModelStoreOwner, so the fragment serves as owner.
        return ownerProvider.invoke()
    }
}
