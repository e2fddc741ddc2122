package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used by `activityViewModels` to get the [ViewModelStore]
 * of the fragment's activity.
 */
class ActivityViewModelsStore4(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * This store is activity scoped, so sibling fragments share these view models.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
