package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    /**
     * Uses the activity's store, so the view model is shared across that activity. Throws if the
     * fragment is detached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
