package com.ixrerex.android.etihad.presentation.ui.registration.components

/**
 * Singleton string callback that ignores its argument and does nothing when invoked.
 */
internal object UnusedTextHandler2 : (String) -> Unit {
    override fun invoke(it: String) { /* No-op */
    }
}
