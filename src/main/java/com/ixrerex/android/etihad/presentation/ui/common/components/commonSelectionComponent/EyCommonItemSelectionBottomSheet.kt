package com.ixrerex.android.etihad.presentation.ui.common.components.commonSelectionComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

/**
 *
 * Common bottom sheet to query and select an item of type [T]
 *
 * @param title to show in bottomsheet header
 * @param itemList to display , should have a wrapper data type with [String] call to get ui displayable for the searchbar input
 * @param selectedItem, the item to highlight on open , should have a wrapper data type with [String] call to get ui displayable for the searchbar input
 * @param onItemSelected, called when item is selected
 * @param sheetState, a sheet state to show and hide this component
 * @param dismiss, a block to dismiss the sheet state
 */
@Composable
fun <T : Any> EyCommonSelectionBottomSheet(
    title: String,
    itemList: List<Pair<String, T>>,
    onItemSelected: (Pair<String, T>) -> Unit,
    selectedItem: Pair<String, T>?,
    sheetState: SheetState,
    dismiss: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // The sheet is only composed while visible. Once hide() completes, isVisible turns false and
    // the sheet leaves composition.
    if (sheetState.isVisible) {
        EyModalBottomSheet(
            title = title,
            onDismiss = {
                scope.launch {
                    // hide() suspends until the sheet is fully hidden, so dismiss runs only after
                    // that. If hide() is cancelled, dismiss is skipped.
                    sheetState.hide()
                    dismiss()
                }
            },
            content = {
                EyCommonSelectionComponent(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White,
                            shape = RectangleShape
                        ),
                    items = itemList,
                    onItemSelected = { item ->
                        scope.launch {
                            // The selection is reported before hiding starts, so the caller gets
                            // it even if the hide animation is later cancelled.
                            onItemSelected(item)
                            sheetState.hide()
                            dismiss()
                        }
                    },
                    selectedItem = selectedItem
                )
            },
            sheetState = sheetState,
            dialogCornerRadius = Dimens.dp4
        )
    }
}
