/*
 * Shows a single-choice list dialog: a titled alert with one radio-button row per item, labelled
 * by a caller-supplied function, plus confirm and cancel buttons. Two remembered values drive it:
 * whether the dialog is visible, and which row index is highlighted. Tapping a row reports its
 * item right away through onItemSelected. Confirm, cancel and outside dismissal first hide the
 * dialog locally and then call their callbacks, so the caller must already hold the choice from
 * onItemSelected when onConfirm runs.
 */
package ey.material.components.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import ey.material.components.R
import ey.material.components.ui.theme.Dimens

/**
 * Items are matched to selected with equals via indexOf, so T needs a meaningful equals for the
 * initial highlight to appear.
 */
@Composable
fun <T> EYAlertDialogList(
    title: String,
    items: List<T>,
    selected: T?,
    onItemLabel: (T) -> String,
    onItemSelected: (T) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    dismissText: String
) {
    // Nothing here sets this back to true, so once closed the dialog stays hidden while this call
    // stays in composition; the caller must drop the call and add it again to reopen it.
    val showDialog = remember { mutableStateOf(true) }
    // Computed once, because remember has no keys, so later changes to selected or items do not
    // move the highlight. With items [a, b, c] and selected b the index is 1; a null or absent
    // selected gives -1, so no row is marked.
    val selectedIndex = remember { mutableStateOf(items.indexOf(selected)) }

    if (showDialog.value) {
        // onDismissRequest fires on a back press or an outside tap, and is handled exactly like
        // the dismiss button.
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
                onCancel()
            },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    onConfirm()
                }) {
                    Text(text = confirmText, color = colorResource(R.color.ey_yellow))
                }
            },
            modifier = Modifier.fillMaxWidth(0.9f),
            dismissButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    onCancel()
                }) {
                    Text(text = dismissText, color = colorResource(R.color.ey_yellow))
                }
            },
            title = {
                Text(
                    text = title,
                    color = colorResource(id = R.color.ey_yellow),
                    style = MaterialTheme.typography.headlineSmall
                )
            },
            text = {
                Column {
                    Divider(
                        thickness = Dimens.dp1,
                        color = colorResource(id = R.color.ey_gray_light)
                    )
                    // Short lists get a smaller maximum height
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(
                                max = if (items.size < 5) Dimens.listShortHeight else Dimens.dp400
                            )
                            .background(Color.White, RectangleShape)
                    ) {
                        // The highlight is kept by position, not by item, so the index from
                        // itemsIndexed is what each row compares against.
                        itemsIndexed(items) { index, item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The row and its radio button share this logic, so
                                        // tapping either has the same effect. Tapping the row that
                                        // is already selected still calls onItemSelected again.
                                        selectedIndex.value = index
                                        onItemSelected(item)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A row shows as selected only when its index equals the stored
                                // index; -1 matches no row.
                                RadioButton(
                                    selected = selectedIndex.value == index,
                                    onClick = {
                                        selectedIndex.value = index
                                        onItemSelected(item)
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = colorResource(id = R.color.ey_yellow)
                                    )
                                )
                                // onItemLabel runs each time the row is composed, so it should be
                                // cheap and always return the same text for the same item.
                                Text(
                                    text = onItemLabel(item),
                                    modifier = Modifier.padding(
                                        start = Dimens.dp16
                                    ),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    }
                    Divider(
                        thickness = Dimens.dp1,
                        color = colorResource(id = R.color.ey_gray_light)
                    )
                }
            },
            containerColor = Color.White
        )
    }
}
