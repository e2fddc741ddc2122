/*
 * Copies sourceState into fieldState when they differ, which keeps a locally edited field in step
 * with an outside value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class FieldSyncEffect(
    private val fieldState: MutableState<String>,
    private val sourceState: State<String>
) {

    suspend fun execute() {
        // Equal values are skipped, so no needless state write happens.
        if (fieldState.value != sourceState.value) {
            fieldState.value = sourceState.value
        }
    }
}
