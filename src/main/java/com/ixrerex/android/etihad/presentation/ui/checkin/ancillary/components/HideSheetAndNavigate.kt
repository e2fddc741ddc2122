/*
 * Suspend block, launched by OpenSheetLauncher, that shows the sheet and then passes the CART page
 * name to the callback. Since show() suspends, the callback runs only after show() returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.material3.SheetState
import com.ey.adobe.model.AdobePageName
import kotlinx.coroutines.CoroutineScope

internal class HideSheetAndNavigate(
    private val sheetState: SheetState,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
        val pageName = AdobePageName.CART.pageName
        callback.invoke(pageName)
    }
}
