/*
 * Callback that sets the Compose boolean state it wraps back to false; repeated calls change
 * nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.MutableState

internal class ClearFlagAction20(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
