/*
 * Returns the CreationExtras of the activity hosting the fragment, so a ViewModel built with them
 * is scoped to that activity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val fragment: Fragment) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
