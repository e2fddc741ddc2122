package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.ViewModelProvider.Factory]
 * of the fragment's activity.
 */
class ActivityViewModelsFactory9(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Uses the activity's factory so it pairs with the activity-scoped store and extras.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
