/*
 * Scopes view models to the host activity by handing out its ViewModelStore; the fragment must be
 * attached.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore4(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
