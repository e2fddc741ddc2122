/*
 * Shows an alert asking the user to enable location, with confirm and cancel buttons that hand off
 * to the caller's callbacks. Visibility is held in local state: each exit (confirm, cancel, back
 * press) hides the dialog first and then calls onConfirm or onDismiss. The texts sit in a map that
 * starts as null and is filled after the first composition, so every label reads as an empty
 * string until then.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.DialogProperties
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EnableLocationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    resourceKit: ResourceKit
) {
    // Starts true and is only ever set to false, so once dismissed the dialog stays hidden for as
    // long as this composable remains in composition; the caller has to remove and re-add it to
    // show it again.
    val showDialog = remember { mutableStateOf(true) }
    // Null means the labels are not loaded yet; readers below treat null and a missing key alike
    // and show "".
    val translationsState = remember { mutableStateOf<Map<String, String>?>(null) }

    // Dialog texts are loaded once from the resource kit
    LaunchedEffect(Unit) {
                // The Unit key means a resourceKit passed on a later recomposition is not read
                // again; a label the kit returns as null is stored as "".
                translationsState.value = mapOf(
            ("to_continue_enable_location" to (resourceKit.getLabel("to_continue_enable_location") ?: "")),
            ("enable_location" to (resourceKit.getLabel("enable_location") ?: "")),
            ("cancel" to (resourceKit.getLabel("cancel") ?: ""))
        )
    }

    // Once the flag turns false, AlertDialog leaves composition and the window closes.
    if (showDialog.value) {
        // Because dismissOnBackPress is true and dismissOnClickOutside is false, a back press
        // reaches onDismissRequest and so calls onDismiss, while a tap outside the dialog does
        // nothing.
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
                onDismiss()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                        onConfirm()
                    },
                    modifier = Modifier.testTag("enable_location_button"),
                    colors = ButtonDefaults.textButtonColors(
                        Color.Transparent,
                        colorResource(id = R.color.co_black_333333)
                    )
                ) {
                    // The button is shown with empty text until the LaunchedEffect has filled the
                    // map.
                    Text(translationsState.value?.get("enable_location") ?: "")
                }
            },
            modifier = Modifier.padding(Dimens.dp12),
            dismissButton = {
                TextButton(
                    onClick = {
                        showDialog.value = false
                        onDismiss()
                    },
                    modifier = Modifier.testTag("cancel_button")
                        ,
                    colors = ButtonDefaults.textButtonColors(
                        Color.Transparent,
                        colorResource(id = R.color.co_black_333333)
                    )
                ) {
                    Text(translationsState.value?.get("cancel") ?: "")
                }
            },
            title = {
                Column(modifier = Modifier.padding(start = Dimens.dp0, top = Dimens.dp3, end = Dimens.dp0, bottom = Dimens.dp0)) {
                    // The prompt is placed in the title slot, and no text slot is given.
                    FormText(
                        modifier = Modifier
                            .testTag("to_continue_enable_location_text"),
                        text = TextType.PlainText(translationsState.value?.get("to_continue_enable_location") ?: ""),
                        color = colorResource(id = R.color.co_black_333333),
                        style = typography.bodyLarge
                    )
                }
            },
            shape = RoundedCornerShape(Dimens.dp28),
            containerColor = colorResource(id = R.color.co_white_ffffff),
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        )
    }
}
