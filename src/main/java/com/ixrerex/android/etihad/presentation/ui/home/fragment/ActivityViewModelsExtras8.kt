package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by `activityViewModels` to get the [androidx.lifecycle.viewmodel.CreationExtras]
 * of the fragment's activity.
 */
class ActivityViewModelsExtras8(private val fragment: Fragment) : () -> CreationExtras {
    private val provider: (() -> CreationExtras?)? = null
    /**
     * Throws IllegalStateException if called before attach or after detach, because
     * requireActivity needs a host.
     */
    override fun invoke(): CreationExtras =
        provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
