/*
 * Returns a callback that hides the given sheet from a coroutine in the supplied scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ey.material.components.presentation.molecule

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun HideCountryPickerAction(
    sheetState: SheetState,
    scope: CoroutineScope
) : () -> kotlin.Unit {
    return {
        // hide() is a suspend function, so it runs in a launched coroutine and the callback
        // returns at once.
        scope.launch {
            sheetState.hide()
        }
    }
}
