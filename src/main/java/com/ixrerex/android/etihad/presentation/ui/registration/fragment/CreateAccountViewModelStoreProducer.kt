/*
 * Yields the host activity's view-model store, so view models kept there are shared across the
 * activity rather than tied to this fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CreateAccountViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
