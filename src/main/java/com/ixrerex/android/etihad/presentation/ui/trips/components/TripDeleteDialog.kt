/*
 * Shows a confirmation dialog for deleting one or more trips, with wording chosen by tripCount.
 * All six labels are fetched once through ResourceKit into a map held in state, so the texts show
 * blank until that map arrives. The Delete button, the Cancel button and a back press each first
 * set the local openDialog flag to false, which removes the dialog, and then call onConfirm or
 * onCancel. A tap outside the dialog does not close it, because dismissOnClickOutside is false.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties

import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R

import ey.material.components.ui.theme.Dimens

/**
 * Any tripCount above 1 selects the plural title and message. Values of 1, 0 or negative all fall
 * to the singular texts.
 */
@Composable
fun TripDeleteDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    tripCount: Int,
    resourceKit: ResourceKit
) {
    // This starts as true, so the dialog appears on first composition. Nothing here sets it back
    // to true, so after any close this composable renders nothing until it leaves composition and
    // is added again, which resets the remembered value.
    var openDialog by remember { mutableStateOf(true) }
    // This stays null until the labels load. Every lookup below uses ?. with orEmpty, so early
    // frames show empty text instead of failing.
    var deleteResources by remember { mutableStateOf<Map<String, String>?>(null) }
    
    // The Unit key means the lookups run once each time the dialog enters composition. Passing a
    // different resourceKit later does not reload the labels.
    LaunchedEffect(Unit) {
        val delete = resourceKit.getLabel("delete")
        val cancel = resourceKit.getLabel("cancel")
        val deleteMessage = resourceKit.getLabel("deleteMessage")
        val deleteTrip = resourceKit.getLabel("deleteTrip")
        val deleteMultipleTrips = resourceKit.getLabel("delete_multiple_trips")
        val deleteTrips = resourceKit.getLabel("delete_trips")
        
        // A missing label is stored as an empty string. Assigning the map to this state variable
        // triggers recomposition, so the title, message and buttons fill in together.
        deleteResources = mapOf(
            "delete" to delete.orEmpty(),
            "cancel" to cancel.orEmpty(),
            "deleteMessage" to deleteMessage.orEmpty(),
            "deleteTrip" to deleteTrip.orEmpty(),
            "delete_multiple_trips" to deleteMultipleTrips.orEmpty(),
            "delete_trips" to deleteTrips.orEmpty()
        )
    }

    if (openDialog) {
        AlertDialog(
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            ),
            modifier = Modifier.padding(Dimens.dialogPadding),
            title = {
                Column(
                    modifier = Modifier
                        .padding(
                            start = Dimens.sidePadding,
                            end = Dimens.sidePadding,
                            top = Dimens.titleTopPadding,
                            bottom = Dimens.sidePadding
                        )
                ) {
                    // With tripCount 3 the title comes from "delete_trips"; with tripCount 1 it
                    // comes from "deleteTrip".
                    val title = if (tripCount > 1) {
                        deleteResources?.get("delete_trips")
                    } else {
                        deleteResources?.get("deleteTrip")
                    }
                    
                    Text(
                        text = title.orEmpty(),
                        color = colorResource(id = R.color.DInfoMain),
                        style = TextStyle(
                            fontSize = Dimens.titleFontSize,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                }
            },
            text = {
                Column(
                    modifier = Modifier
                        .padding(
                            start = Dimens.sidePadding,
                            end = Dimens.sidePadding,
                            top = Dimens.messageTopPadding,
                            bottom = Dimens.sidePadding
                        )
                ) {
                    // The multi-trip message carries a "{0}" placeholder for the trip count
                    val message = if (tripCount > 1) {
                        // With tripCount 3 every "{0}" in the label becomes "3". A label without
                        // the placeholder is shown unchanged.
                        deleteResources?.get("delete_multiple_trips").orEmpty()
                            .replace("{0}", "$tripCount")
                    } else {
                        // The singular message has no count substituted, so it is shown exactly as
                        // stored.
                        deleteResources?.get("deleteMessage").orEmpty()
                    }
                    
                    Text(
                        text = message,
                        color = colorResource(id = R.color.DInfoMainText),
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        openDialog = false
                        onConfirm()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = colorResource(id = R.color.Error_Primary)
                    ),
                ) {
                    // Both buttons use the same Error_Primary content colour on a transparent
                    // container, so they differ only by their labels.
                    Text(text = deleteResources?.get("delete").orEmpty())
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDialog = false
                        onCancel()
                    },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = colorResource(id = R.color.Error_Primary)
                    ),
                ) {
                    // Cancel, a back press and onDismissRequest all lead to onCancel, so the
                    // caller cannot tell these three paths apart.
                    Text(text = deleteResources?.get("cancel").orEmpty())
                }
            },
            shape = RoundedCornerShape(Dimens.dp28),
            containerColor = colorResource(id = R.color.DInfoMainBackground),
            onDismissRequest = {
                openDialog = false
                onCancel()
            }
        )
    }
}
