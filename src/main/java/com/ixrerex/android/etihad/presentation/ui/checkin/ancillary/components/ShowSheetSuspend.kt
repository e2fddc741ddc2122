/*
 * Suspend block, launched by ShowSheetLauncher, that calls hide() on the sheet. Once that returns,
 * it reports false to onResult.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetSuspend(
    private val sheetState: SheetState,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onResult.invoke(false)
    }
}
