package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used by `activityViewModels` to get the [ViewModelStore]
 * of the fragment's activity.
 */
class ActivityViewModelsStore7(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Scoped to the activity store, so view models outlive this fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
