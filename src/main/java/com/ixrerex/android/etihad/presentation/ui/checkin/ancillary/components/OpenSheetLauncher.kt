/*
 * Click handler for the price button in AncillaryBottomBarContent. Each call launches
 * HideSheetAndNavigate in scope, so showing the sheet and reporting the page name never block the
 * click.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenSheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callback: (String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        scope.launch(block = HideSheetAndNavigate(sheetState, callback))
    }
}
