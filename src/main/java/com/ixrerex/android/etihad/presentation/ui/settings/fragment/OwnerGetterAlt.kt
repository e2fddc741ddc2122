package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerGetterAlt(private val getter: FragmentGetterAlt) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so this cast always succeeds.
        return getter.invoke() as ViewModelStoreOwner
    }
}
