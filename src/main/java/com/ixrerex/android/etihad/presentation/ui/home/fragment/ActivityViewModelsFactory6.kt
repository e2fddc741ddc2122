package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.ViewModelProvider.Factory]
 * of the fragment's activity.
 */
class ActivityViewModelsFactory6(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * This factory is the activity's default factory, not the fragment's, so view models match
     * activity scope.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
