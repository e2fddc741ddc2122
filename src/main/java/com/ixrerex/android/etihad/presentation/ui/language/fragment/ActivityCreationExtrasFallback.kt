/*
 * Picks the CreationExtras used when a fragment builds an activity-scoped ViewModel.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private fun Fragment.extrasOf(extrasProducer: (() -> CreationExtras)? = null): CreationExtras {
    // A supplied producer wins; requireActivity throws if the fragment is not attached.
    return extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
