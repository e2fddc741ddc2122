/*
 * Produces, on each call, the default CreationExtras of the fragment's host activity, for creating
 * activity-scoped ViewModels.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider2(private val fragment: Fragment) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Call only while attached, as requireActivity throws IllegalStateException otherwise.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
