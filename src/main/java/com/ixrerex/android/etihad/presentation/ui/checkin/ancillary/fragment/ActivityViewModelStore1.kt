/*
 * Returns the host activity's ViewModelStore, so stored view models are shared across its
 * fragments and outlive this one.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
