/*
 * Returns the activity's default ViewModelProvider factory on each call, reading it from the
 * fragment's host activity at that moment.
 */
package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
