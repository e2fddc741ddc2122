/*
 * Shows a modal bottom sheet with a header (a drag-handle image, the title, an optional edit
 * toggle and a close button), a divider, and then caller-supplied content, with its height capped
 * at a fraction of the screen. A local editMode flag decides which header buttons appear, and
 * every change to it is reported to the caller through onEditModeChange. Dismissing the sheet and
 * pressing close both start hiding the sheet in a coroutine and call onClose at once, without
 * waiting for the hide to finish. The file-wide opt-in is needed because ModalBottomSheet and
 * SheetState are experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.subComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * backgroundColor and titleColor fall back to the white and black color resources when null.
 * dragHandle is passed straight to ModalBottomSheet, so its null default means the sheet draws no
 * built-in handle, only the image in the header.
 */
@Composable
fun CartBottomSheetModel(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    sheetState: SheetState,
    backgroundColor: Color? = null,
    titleColor: Color? = null,
    extraColor: Color? = null,
    cornerRadius: Dp,
    heightFraction: Float = 0.9f,
    onEditModeChange: (Boolean) -> Unit,
    editable: Boolean,
    dragHandle: @Composable (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Example: with a screen height of 800dp and the default fraction of 0.9, the cap is 720dp
    // plus Dimens.dp40.
    val maxHeight = (screenHeight * heightFraction).dp + Dimens.dp40

    // The flag is held only while this composable stays in composition, so it starts as false each
    // time the sheet is shown again.
    var editMode by remember { mutableStateOf(false) }

    // Keyed on editMode, so the effect also runs on the first composition and reports false once,
    // then runs again after each toggle.
    LaunchedEffect(editMode) {
        onEditModeChange(editMode)
    }

    // The same hide-then-onClose sequence as the close button. onClose runs before hide()
    // completes, so the caller may remove the sheet while it is still animating.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                sheetState.hide()
            }
            onClose()
        },
        sheetState = sheetState,
        containerColor = colorResource(R.color.white),
        dragHandle = dragHandle,
    ) {
        // Modifier order matters here. The background is drawn before clip, so it fills a plain
        // rectangle, and only what is drawn after the clip is rounded by cornerRadius. heightIn
        // only caps the height and adds no scrolling.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight)
                    .background(backgroundColor ?: colorResource(R.color.white), RectangleShape)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(cornerRadius))
                    .testTag("CartBottomSheetModel"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.dp8)
                        .testTag("CartBottomSheetHeader"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This drawn handle is always shown in addition to any dragHandle passed to the
                // sheet. Its contentDescription is read by accessibility services.
                Image(
                    painter = painterResource(R.drawable.ic_drag_handle),
                    contentDescription = "DragAndClose",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("dragHandle"),
                    contentScale = ContentScale.Fit,
                )
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("CartBottomSheetTitleRow"),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier =
                            Modifier.testTag("CartBottomSheetTitleContainer"),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back arrow appears only in edit mode. Tapping it sets the flag to
                        // false, which fires the effect above.
                        if (editMode) {
                            IconButton(
                                onClick = { editMode = false },
                                modifier = Modifier.testTag("editModeBackButton")
                            ) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                        FormText(
                            modifier =
                                Modifier
                                    .padding(start = Dimens.dp8)
                                    .testTag("titleText"),
                            text = TextType.PlainText(text = title),
                            color = titleColor ?: colorResource(R.color.black),
                            style = typography.bodyLarge.copy(fontSize = Dimens.sp20, fontWeight = FontWeight.W400)
                        )
                    }

                    Row(
                        modifier =
                            Modifier.testTag("CartBottomSheetActions"),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The edit button is hidden while editing, so the back arrow and the edit
                        // button are never shown together. If editable turns false during edit
                        // mode, the back arrow still remains as the way out.
                        if (!editMode && editable) {
                            IconButton(
                                onClick = { editMode = true },
                                modifier = Modifier.testTag("editButton")
                            ) {
                                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                            }
                        }

                        // Close is offered in both modes and does not reset editMode first, so the
                        // caller's last reported mode may still be true when onClose runs.
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    sheetState.hide()
                                }
                                onClose()
                            },
                            modifier = Modifier.testTag("closeButton")
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            }

            // The divider spans the full width below the header, with Dimens.dp6 of padding above
            // it.
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.dp6)
                        .testTag("CartBottomSheetDivider"),
                color = colorResource(R.color.gray_primary)
            )
            // content runs with this inner Column as its ColumnScope receiver. Any weight or align
            // modifiers it uses therefore apply to this column, not to the outer one.
            Column(
                modifier =
                    Modifier.testTag("CartBottomSheetContent"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}
