package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

// Sets the expanded state only when the list has more than one item
internal class ShowSheetIfMultipleAction(
    private val items: List<Any?>,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Empty or single-item lists leave the flag untouched, and it is never set false here.
        if (items.size > 1) {
            expandedState.value = true
        }
    }
}
