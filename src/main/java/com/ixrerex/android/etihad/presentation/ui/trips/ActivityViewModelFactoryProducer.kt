package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A subclass of [Function0] used to wrap a lambda expression or function reference in a class.
 */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Uses the activity's default factory to match the activity-scoped store. Throws when
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
