/*
 * Returns the host activity's ViewModelStore, so view models stored there are shared with the
 * activity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplier class for the activity's ViewModelStore */
class ViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
