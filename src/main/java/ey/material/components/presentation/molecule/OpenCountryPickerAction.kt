/*
 * Callable class that, when invoked, shows the given sheet from a coroutine launched in its scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ey.material.components.presentation.molecule

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class OpenCountryPickerAction(
    val scope: CoroutineScope,
    val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        // show() suspends while it animates, so invoke launches it rather than blocking the
        // caller.
        scope.launch {
            sheetState.show()
        }
    }
}
