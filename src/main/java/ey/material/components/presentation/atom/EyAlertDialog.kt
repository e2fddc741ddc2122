/*
 * Shows a Material 3 alert dialog whose content is a rounded, coloured column holding an optional
 * title, a message and a right-aligned row of up to two text buttons. The cancel label is worked
 * out once in a launched effect and kept in remembered state, so the first frame draws the cancel
 * button with empty text. The buttons only call their callbacks and do not close the dialog
 * themselves. Back press and, when allowed, an outside click go through onDismissRequest.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.ey.resources.ResourceKit
import ey.material.components.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Alert dialog with a title, a message and optional cancel and confirm buttons.
 * When no cancel text is given, the "cancel" label is loaded from the resource kit.
 */
@ExperimentalMaterial3Api
@Composable
public fun EyAlertDialog(
    resourceKit: ResourceKit? = null,
    title: String,
    message: String,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)? = null,
    confirmText: String,
    cancelText: String? = "",
    hasConfirm: Boolean = true,
    hasCancel: Boolean = true,
    onDismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean = true,
) {
    // Holds the resolved cancel label. It starts empty so the button can be composed before the
    // effect below has run.
    var text =
        remember {
            mutableStateOf("")
        }
    // Keyed on Unit, so it runs once while the dialog stays in composition, and later changes to
    // cancelText or resourceKit are not picked up. For example, "No" stays "No"; "" or null with a
    // resource kit becomes getLabel("cancel"); and null with no kit, or a kit returning null,
    // gives "".
    LaunchedEffect(Unit) {
        text.value =
            cancelText.takeUnless { it.isNullOrEmpty() }
                ?: resourceKit?.getLabel("cancel")
                ?: ""
    }
    // Back press always dismisses; only the outside click is configurable.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = dismissOnClickOutside,
            ),
    ) {
        // Clip comes before background so the colour is cut to the 28dp corners, and padding comes
        // after so the 24dp inset falls inside the coloured area.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(Dimens.dp28))
                    .background(color = colorResource(R.color.alertDialogBG))
                    .padding(Dimens.dp24),
        ) {
            // An empty title is left out completely, which also removes its 8dp bottom gap.
            if (title.isNotEmpty()) {
                FormText(
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            bottom = Dimens.dp8,
                        ).testTag("alertDialogTitle"),
                    text = TextType.PlainText(title),
                    color = colorResource(R.color.blue),
                    textAlign = TextAlign.Start,
                    style =
                        typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                )
            }
            // The message is always drawn, even when empty.
            FormText(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = Dimens.dp8)
                    .testTag("alertDialogMessage"),
                text = TextType.PlainText(message),
                color = colorResource(R.color.black),
                style =
                    typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                    ),
            )
            // With Arrangement.End, and cancel placed before confirm, confirm ends up as the
            // rightmost button.
            Row(
                horizontalArrangement = Arrangement.End,
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(top = Dimens.dp16),
            ) {
                if (hasCancel) {
                    // A null onCancel still shows a clickable button that does nothing.
                    TextButton(
                        onClick = { onCancel?.invoke() },
                        modifier = Modifier.testTag("alertDialogCancelButton"),
                    ) {
                        // Reading text.value here recomposes the label when the effect writes it.
                        FormText(
                            modifier = Modifier.testTag("alertDialogCancelText"),
                            text = TextType.PlainText(text.value),
                            color = colorResource(id = R.color.white),
                            style =
                                typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
                if (hasConfirm) {
                    // A null onConfirm still shows a clickable button that does nothing.
                    TextButton(
                        onClick = { onConfirm?.invoke() },
                        modifier = Modifier.testTag("alertDialogConfirmButton"),
                    ) {
                        FormText(
                            modifier = Modifier.testTag("alertDialogConfirmText"),
                            text = TextType.PlainText(confirmText),
                            color = colorResource(id = R.color.white),
                            style =
                                typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
        }
    }
}
