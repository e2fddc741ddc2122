/*
 * Looks up the host activity's ViewModelStore on every call, so any fragment of that activity
 * resolves to one store.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
