package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerGetter(private val getter: FragmentGetter) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so the fragment serves as owner.
        return getter.invoke()
    }
}
