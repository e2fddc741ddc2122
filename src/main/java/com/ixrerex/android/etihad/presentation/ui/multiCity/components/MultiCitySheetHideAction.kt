/*
 * Hides a bottom sheet when called, launching the suspending hide in the given scope so the caller
 * need not be a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiCitySheetHideAction(private val scope: CoroutineScope, private val sheetState: SheetState) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
