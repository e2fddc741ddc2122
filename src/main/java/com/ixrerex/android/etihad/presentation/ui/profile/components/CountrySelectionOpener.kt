/*
 * Works as a no-argument callback that switches the shared selectionState to COUNTRYLAYOUT and
 * then opens the bottom sheet held in sheetState.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent.SelectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class CountrySelectionOpener(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val selectionState: MutableState<SelectionType>
) : () -> Unit {
    /**
     * COUNTRYLAYOUT is set before sheetState.show() in the same coroutine, so that order holds on
     * every call.
     */
    override fun invoke() {
        // sheetState.show() suspends, so it runs in a coroutine on scope; invoke returns at once,
        // before the sheet has finished showing.
        scope.launch {
            selectionState.value = SelectionType.COUNTRYLAYOUT
            sheetState.show()
        }
    }
}
