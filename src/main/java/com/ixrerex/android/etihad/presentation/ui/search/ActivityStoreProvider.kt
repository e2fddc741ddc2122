/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels kept there are shared by
 * that activity's fragments.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
