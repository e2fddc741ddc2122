package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType

/**
 * All three states are set before the suspending sheetState.show() call, so they stay set even if
 * that call is cancelled. phoneLayoutState is cleared on every call.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun openPhoneLayoutSheet(
    sheetState: SheetState,
    sheetVisible: MutableState<Boolean>,
    phoneLayoutState: MutableState<Boolean>,
    sheetContent: MutableState<SelectionType>
) {
    sheetVisible.value = true
    phoneLayoutState.value = false
    sheetContent.value = SelectionType.PHONELAYOUT
    sheetState.show()
}
