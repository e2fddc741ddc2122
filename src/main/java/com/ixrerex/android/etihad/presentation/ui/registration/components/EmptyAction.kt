/*
 * Gives a shared do-nothing callback wherever one is required.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

/** No-op action. */
object EmptyAction : () -> Unit {
    override fun invoke() { }
}
