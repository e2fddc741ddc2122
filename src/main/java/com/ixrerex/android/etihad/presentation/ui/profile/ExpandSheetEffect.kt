/*
 * Runs as a suspending effect that moves a bottom sheet to match a shared boolean flag. True shows
 * the sheet and false hides it.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class ExpandSheetEffect(
    private val sheetState: SheetState,
    private val expandSheetCallback: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once per run, so a later change only takes effect when the effect is
        // run again.
        if (expandSheetCallback.value) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
