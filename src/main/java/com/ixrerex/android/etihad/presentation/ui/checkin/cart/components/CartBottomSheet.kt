/*
 * Shows a cart in a bottom sheet while the given SheetState is visible, with CartScreen wrapped in
 * CartBottomSheetModel. Closing the sheet hides it in a coroutine and only then calls onDismiss.
 * CartBottomSheetModel reports edit mode, which is kept in remembered state and passed to
 * CartScreen as isDeleteClicked. Editing is offered only when data has items.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.cart.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.ey.model.feature.ancillary.Unpaid
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ey.model.feature.checkin.ancillary.Passenger
import com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents.CartBottomSheetModel
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartBottomSheet(
    onItemClick: (Passenger) -> Unit,
    upsellLabels: Map<String, String>?,
    subtitle: String,
    unpaidData: Unpaid?,
    sheetState: SheetState,
    data: ArrayList<CartCategory>,
    onDismiss: () -> Unit,
    showChevron: Boolean,
    titleTextColored: Boolean,
    showUpsellButton: Boolean,
    onButtonClick: () -> Unit,
    footerContent: (String, String) -> Unit
) {
    // Lets the close callback run the suspending hide call.
    val scope = rememberCoroutineScope()
    // Holds the edit-mode flag reported by onEditModeChange. It starts false and survives
    // recomposition.
    val sheetHeight = remember { mutableStateOf(false) }
    // While the sheet is hidden nothing is composed, so CartScreen leaves the tree.
    if (sheetState.isVisible) {
        // Several inputs reach CartScreen under other names: showChevron as showToast,
        // titleTextColored as showErrorToast, showUpsellButton as isPageLoading and onButtonClick
        // as onDismiss.
        CartBottomSheetModel(
            title = subtitle,
            onClose = {
                scope.launch {
                    sheetState.hide()
                    // Runs after hide returns, so callers see the sheet already hidden.
                    onDismiss()
                }
            },
            content = {
                CartScreen(
                    onClickItem = { itemData -> onItemClick(itemData) },
                    cartState = upsellLabels,
                    unpaidState = unpaidData,
                    cartItems = data,
                    isDeleteClicked = sheetHeight.value,
                    showToast = showChevron,
                    showErrorToast = titleTextColored,
                    isPageLoading = showUpsellButton,
                    onDismiss = onButtonClick
                )
            },
            sheetState = sheetState,
            cornerRadius = 0.dp,
            onEditModeChange = { isOpen ->
                sheetHeight.value = isOpen
            },
            editable = data.isNotEmpty()
        )
    }
}
