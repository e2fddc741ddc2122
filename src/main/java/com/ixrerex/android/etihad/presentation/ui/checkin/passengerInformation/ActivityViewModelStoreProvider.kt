/*
 * Returns the activity's ViewModelStore, so ViewModels kept there are shared with the activity and
 * its fragments.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
