/*
 * Shows a confirmation dialog for deleting a notification and reports the user's choice through
 * onConfirm or onDismiss. On entering composition it loads four labels from the ResourceKit once
 * and keeps them in a remembered map, and the title, message and button texts read from that map.
 * Each exit path first hides the dialog locally, then calls the caller's callback. Until the
 * labels have loaded, every text slot renders as an empty string.
 */
package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

@Composable
fun NotificationDeleteDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit
) {
    // Starts true and is only ever set to false, so once dismissed the dialog stays hidden for as
    // long as this composable remains in composition; to show it again, the caller must remove it
    // and compose it anew.
    val shouldShowDialog = remember { mutableStateOf(true) }
    // Null until the effect below completes; the text slots use ?. with orEmpty, so a null map or
    // a missing key renders as "" rather than failing.
    val map = remember { mutableStateOf<Map<String, String>?>(null) }

    // Keyed on Unit, so it runs once per entry into composition; a different resourceKit passed on
    // a later recomposition does not reload the labels.
    LaunchedEffect(Unit) {

        // A label the ResourceKit cannot find becomes "", so its button or text shows blank.
        val delete = resourceKit.getLabel("delete") ?: ""
        val cancel = resourceKit.getLabel("cancel") ?: ""
        val deleteMessage = resourceKit.getLabel("delete_notification_message") ?: ""
        val deleteNotification = resourceKit.getLabel("delete_notification") ?: ""

        // These map keys must match the lookups in the slots below; for example, "deleteMessage"
        // holds the label fetched as "delete_notification_message".
        map.value = mapOf(
            "delete" to delete,
            "cancel" to cancel,
            "deleteMessage" to deleteMessage,
            "deleteNotification" to deleteNotification
        )
    }

    if (shouldShowDialog.value) {
        // onDismissRequest is reached only by the back press, because the properties at the end
        // turn off dismissal by tapping outside.
        AlertDialog(
            onDismissRequest = {
                shouldShowDialog.value = false
                onDismiss()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        shouldShowDialog.value = false
                        onConfirm()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = colorResource(id = R.color.primExpYellow)
                    )
                ) {
                    // Reading map.value here subscribes this Text to the state, so it recomposes
                    // with the real label once the effect assigns the map.
                    Text(text = map.value?.get("delete").orEmpty())
                }
            },
            modifier = Modifier.padding(Dimens.dialogPadding),
            dismissButton = {
                TextButton(
                    onClick = {
                        shouldShowDialog.value = false
                        onDismiss()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = colorResource(id = R.color.primExpYellow)
                    )
                ) {
                    // Cancel goes through the same path as a back press, hiding the dialog and
                    // then calling onDismiss.
                    Text(text = map.value?.get("cancel").orEmpty())
                }
            },
            title = {
                Column(
                    modifier = Modifier.padding(
                        start = Dimens.dialogContentPadding,
                        top = Dimens.dialogTitleTopPadding,
                        end = Dimens.dialogContentPadding,
                        bottom = Dimens.dialogContentPadding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title reads the "deleteNotification" entry; until it loads, the padded title
                    // column stays in place around empty text.
                    Text(
                        text = map.value?.get("deleteNotification").orEmpty(),
                        color = colorResource(id = R.color.neoUtilityLight5),
                        style = TextStyle(fontSize = Dimens.dialogTitleFontSize, fontWeight = FontWeight.Normal),
                    )
                }
            },
            text = {
                Column(
                    modifier = Modifier.padding(
                        start = Dimens.dialogContentPadding,
                        top = Dimens.dialogMessageTopPadding,
                        end = Dimens.dialogContentPadding,
                        bottom = Dimens.dialogContentPadding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Body message, drawn in the secondary text colour below the title.
                    Text(
                        text = map.value?.get("deleteMessage").orEmpty(),
                        color = colorResource(id = R.color.txtSecondary)
                    )
                }
            },
            shape = RoundedCornerShape(Dimens.dialogCornerRadius),
            containerColor = colorResource(id = R.color.primWhite),
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            ),
        )
    }
}
