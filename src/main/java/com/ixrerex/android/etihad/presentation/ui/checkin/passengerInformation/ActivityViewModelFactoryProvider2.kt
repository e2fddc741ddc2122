/*
 * Resolves the default ViewModel factory of the fragment's activity when invoked, throwing if the
 * fragment is detached.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
