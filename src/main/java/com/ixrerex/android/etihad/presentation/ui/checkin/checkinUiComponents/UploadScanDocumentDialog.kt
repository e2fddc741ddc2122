/*
 * Shows a list dialog of ConfirmationDataOption items, each labelled by its text. A tap stores
 * that item in remembered state, and the confirm button passes the stored item to onConfirm.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.ixrerex.android.etihad.presentation.ConfirmationDataOption
import ey.material.components.presentation.dialogs.EYAlertDialogList

@Composable
fun ShowScanDocumentDialog(title:String, message:String,
                           confirmLabel:String, dismissLabel:String,
                           show:Boolean, items:List<ConfirmationDataOption>,
                           onConfirm: (ConfirmationDataOption?) -> Unit,
                           onDismiss: () -> Unit){
    // Starts as null, so confirming before any tap passes null. The value persists while the
    // dialog is hidden and reshown, since remember keeps it while this function stays composed.
    val selectedItem = remember { mutableStateOf<ConfirmationDataOption?>(null) }

    if(show){
        EYAlertDialogList(message,
            items,
            null,
            {item: ConfirmationDataOption->
                item.text
            },
            { selectedItem.value = it },
            { onDismiss() },
            { onConfirm(selectedItem.value) },
            confirmLabel,
            dismissLabel
        )

    }
}
