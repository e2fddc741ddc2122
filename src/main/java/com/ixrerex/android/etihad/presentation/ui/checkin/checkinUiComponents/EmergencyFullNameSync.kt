/*
 * Copies the source string into the target state only when the two differ, skipping redundant
 * writes when they already match.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class EmergencyFullNameSync(
    private val targetState: MutableState<String>,
    private val sourceState: State<String>,
) {
    operator fun invoke() {
        if (targetState.value != sourceState.value) {
            targetState.value = sourceState.value
        }
    }
}
