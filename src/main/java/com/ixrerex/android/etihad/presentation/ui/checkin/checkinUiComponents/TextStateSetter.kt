/*
 * Writes each received string straight into the bound text state, with no check or transformation.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

private class TextStateSetter(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
