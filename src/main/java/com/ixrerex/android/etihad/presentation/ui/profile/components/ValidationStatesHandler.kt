/*
 * Stores a field's validation result in slot 7 of the shared list, so the list must hold at least
 * eight entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ValidationStatesHandler(private val validationStates: List<MutableState<Boolean>>) :
    (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        validationStates[7].value = isValid
    }
}
