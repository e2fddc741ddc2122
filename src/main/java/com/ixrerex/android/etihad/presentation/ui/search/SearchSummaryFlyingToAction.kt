/*
 * Handles a tap on the flying-to field: it logs an analytics action, then marks the fragment as
 * picking the destination and opens the bottom sheet in a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.material3.SheetState
import com.ey.adobe.model.AdobeLinkName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchSummaryFlyingToAction(
    private val fragment: SearchSummaryFragment,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        fragment.paxClassViewModel.trackAdobeAction(
            pageName = null,
            linkName = AdobeLinkName.FLYING_TO.value
        )
        scope.launch {
            // False means destination, and it is set before show() suspends.
            fragment.isSelectingOrigin = false
            sheetState.show()
        }
    }
}
