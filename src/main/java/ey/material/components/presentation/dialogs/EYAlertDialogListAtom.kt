package ey.material.components.presentation.dialogs

import androidx.compose.runtime.Composable

/**
 * Single-choice list dialog with select and cancel buttons: [EYAlertDialogList] under the
 * parameter names the check-in forms use. Cancelling, like a dismiss, calls [onDismiss].
 */
@Composable
fun <T> EYAlertDialogListAtom(
    title: String,
    items: List<T>,
    selectedItem: T?,
    itemLabel: (T) -> String,
    onItemSelected: (T) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    selectButtonText: String,
    cancelButtonText: String
) {
    EYAlertDialogList(
        title = title,
        items = items,
        selected = selectedItem,
        onItemLabel = itemLabel,
        onItemSelected = onItemSelected,
        onCancel = onDismiss,
        onConfirm = onConfirm,
        confirmText = selectButtonText,
        dismissText = cancelButtonText
    )
}
