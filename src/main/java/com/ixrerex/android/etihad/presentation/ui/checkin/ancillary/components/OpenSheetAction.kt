/*
 * Builds a plain click handler that launches a new coroutine in the given scope each time it is
 * called. That coroutine runs OpenSheetCoroutine with the sheet state and the selection callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OpenSheetAction(
    sheetState: SheetState,
    onSelect: (List<Any?>) -> Unit,
    scope: CoroutineScope
): () -> Unit {
    return {
        scope.launch {
            OpenSheetCoroutine(sheetState, onSelect)
        }
    }
}
