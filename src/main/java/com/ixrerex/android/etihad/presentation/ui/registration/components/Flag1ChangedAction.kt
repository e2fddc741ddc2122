/*
 * Reports each change to onFlagChanged as flag index 1 with the new value.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

internal class Flag1ChangedAction(
    private val onFlagChanged: (Int, Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onFlagChanged(1, value)
    }
}
