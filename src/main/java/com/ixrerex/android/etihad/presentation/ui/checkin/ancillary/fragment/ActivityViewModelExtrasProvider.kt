/*
 * Builds the CreationExtras used when creating view models in the host activity's scope, falling
 * back to the activity's default creation extras when no producer supplies any.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return (if (extrasProducer != null) extrasProducer() else null)
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    /**
     * A null producer, or one returning null, selects the activity default in invoke.
     */
    private val extrasProducer: (() -> CreationExtras)? = null
}
