/*
 * Gives the host activity's default CreationExtras when a view model shared with that activity is
 * created.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtras5(private val fragment: Fragment) : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        // Calling this before the fragment is attached throws, so invoke it only while attached.
        return extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
