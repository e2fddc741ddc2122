package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.viewmodel.CreationExtras]
 * of the fragment's activity.
 */
class ActivityViewModelsExtras5(private val fragment: Fragment) : () -> CreationExtras {
    private val provider: (() -> CreationExtras?)? = null
    /**
     * Extras come from the host activity, which must be attached, or requireActivity throws.
     */
    override fun invoke(): CreationExtras =
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
