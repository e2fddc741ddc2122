/*
 * Hands back the host activity's default ViewModelProvider.Factory, read at call time, so the
 * fragment must be attached by then.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
