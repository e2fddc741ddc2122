/*
 * Callback that sets the held Boolean Compose state to false whenever invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { state.value = false }
}
