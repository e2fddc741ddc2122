package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.ViewModelProvider.Factory]
 * of the fragment's activity.
 */
class ActivityViewModelsFactory3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Reads the activity's factory on every call and throws IllegalStateException when the
     * fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
