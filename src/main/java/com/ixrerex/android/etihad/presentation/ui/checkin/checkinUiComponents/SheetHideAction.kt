/*
 * Starts hiding the given sheet in the given coroutine scope and returns at once, because
 * SheetState.hide suspends while the sheet animates away.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SheetHideAction(scope: CoroutineScope, sheetState: SheetState) {
    scope.launch {
        sheetState.hide()
    }
}
