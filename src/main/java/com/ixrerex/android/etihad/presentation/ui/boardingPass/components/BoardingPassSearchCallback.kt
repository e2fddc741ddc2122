package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.MutableState

/**
 * Callback that passes the state's current text, or an empty string when it is null.
 */
private class BoardingPassSearchCallback(
    private val onValueChange: (String) -> Unit,
    private val state: MutableState<String?>
) : () -> Unit {
    /**
     * A null text becomes "", so the listener never receives null.
     */
    override fun invoke() = onValueChange(state.value ?: "")
}
