/*
 * Shows a Material 3 modal bottom sheet sized to fill the screen, with 36 dp of top padding and no
 * drag handle. The caller's sheetState and onDismissRequest control showing and dismissal, and the
 * opt-in covers ModalBottomSheet's experimental API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ey.material.components.presentation.atom

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun EYBottomSheet(
    modifier: Modifier,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    content: @Composable (() -> Unit),
) {
    // The caller's modifier comes first, so the fill and top padding are added after it.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier
            .fillMaxWidth()
            .fillMaxSize()
            .padding(top = 36.dp),
        sheetState = sheetState,
        containerColor = containerColor,
        contentColor = contentColor,
        // No drag handle is shown.
        dragHandle = {},
    ) { content() }
}
