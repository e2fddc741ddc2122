package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Provider class for the activity's CreationExtras */
class CreationExtrasProvider(private val fragment: Fragment) :
    Function0<CreationExtras?> {
    private val producer: Function0<CreationExtras?>? = null

    /**
     * Extras come from the producer when it yields any. requireActivity throws if the fragment is
     * not attached.
     */
    override fun invoke(): CreationExtras? {
        // Return the producer's extras if it gives any, else the activity's default creation extras
        return producer?.invoke()
            ?: return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
