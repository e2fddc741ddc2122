/*
 * Returns the CreationExtras from the caller's producer, or the host activity's defaults when none
 * is given.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private fun Fragment.extrasOf(extrasProducer: (() -> CreationExtras)? = null): CreationExtras {
    return extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
