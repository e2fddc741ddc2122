/*
 * Shows a modal bottom sheet holding the guest loyalty card, but only while the caller's sheet
 * state is visible. The caller owns the SheetState and opens the sheet by showing it. This code
 * hides the sheet on dismissal and passes the wallet tap straight through.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.loyaltyCard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.profile.TierProgressState
import com.ixrerex.android.etihad.presentation.ui.profile.loyalty.components.GuestCardBottomSheet
import ey.material.components.presentation.atom.EyModalBottomSheet
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EyLoyaltyCardBottomSheet(
    resourceKit: ResourceKit,
    privlegesItemState: TierProgressState,
    sheetState: SheetState,
    onDismiss: () -> Unit = { },
    onAddToWallet: () -> Unit
) {
    // This scope is tied to the composition, so the suspending hide() runs off the click. Its work
    // is cancelled if this composable leaves the tree.
    val scope = rememberCoroutineScope()
    // Once hide() finishes, isVisible turns false and the sheet is no longer composed.
    if (sheetState.isVisible) {
        EyModalBottomSheet(
            onDismiss = {
                // Hide the sheet first, then notify the caller.
                scope.launch {
                    sheetState.hide()
                    onDismiss()
                }
            },
            content = {
                // The kit's sheet takes no contentPadding: the content pads itself.
                Column(Modifier.padding(Dimens.bottomSheetContentPadding)) {
                    // The trailing lambda forwards the card's add-to-wallet action unchanged.
                    GuestCardBottomSheet(resourceKit, privlegesItemState) { onAddToWallet() }
                }
            },
            sheetState = sheetState,
        )
    }
}
