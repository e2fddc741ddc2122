package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.viewmodel.CreationExtras]
 * of the fragment's activity.
 */
class ActivityViewModelsExtras2(private val fragment: Fragment) : () -> CreationExtras {
    private val provider: (() -> CreationExtras?)? = null
    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so invoke only
     * after attach.
     */
    override fun invoke(): CreationExtras =
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
