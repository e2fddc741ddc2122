/*
 * When invoked, returns the default ViewModel creation extras of the activity hosting the
 * fragment, for building activity-scoped ViewModels.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val fragment: Fragment,
) : () -> CreationExtras {
    private val extrasProvider: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached, so call this only while it is
        // attached.
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
