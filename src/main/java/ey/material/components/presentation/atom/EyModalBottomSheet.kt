/*
 * Shows a modal bottom sheet whose top holds a drag-handle image and a title row with a close
 * button, followed by caller-supplied content. Both the close button and any dismiss request run
 * the same two steps: they start an animated hide of the caller-owned sheet state on a coroutine
 * and then call onDismiss straight away. The sheet body is capped at a fraction of the screen
 * height and can shrink to fit shorter content.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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
import ey.material.components.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * The caller owns sheetState and should remove this composable from composition in onDismiss; the
 * optional colours fall back to white backgrounds and a black title when null.
 */
@Suppress("LongParameterList", "LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EyModalBottomSheet(
    modifier: Modifier = Modifier,
    title: String = "",
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    sheetState: SheetState,
    backgroundColor: Color? = null,
    containerColor: Color? = null,
    titleColor: Color? = null,
    closeIconSize: Dp = Dimens.iconSize,
    cornerRadius: Dp = 0.dp,
    heightFraction: Float = 0.90f,
) {
    // Scope tied to this composition, needed because hide() is a suspend call and the click and
    // dismiss callbacks are not suspending.
    val scope = rememberCoroutineScope()

    // Read from the current configuration, so the cap is recomputed when the screen size changes,
    // for example on rotation.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // For example, a screen height of 800 with the default fraction 0.90 gives 720.dp, plus
    // Dimens.sheetHeightOffset.
    val maxHeight = (screenHeight * heightFraction).dp + Dimens.sheetHeightOffset

    // onDismiss is invoked without waiting for the hide animation to finish, so the caller's
    // callback runs while the sheet is still sliding away.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
            onDismiss.invoke()
        },
        sheetState = sheetState,
        containerColor = containerColor ?: colorResource(R.color.white),
        // The drag handle is drawn as an image inside the sheet content instead
        dragHandle = {},
    ) {
        // The caller's modifier applies to this inner column, not to the sheet itself; heightIn
        // sets the upper bound, and wrapContentHeight lets shorter content stay short.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight)
                    .background(backgroundColor ?: colorResource(R.color.white), shape = RectangleShape)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(cornerRadius)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the header is padded, so content() below keeps the full width and supplies its
            // own padding.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.sheetPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.drag_and_close),
                    contentDescription = "DragAndClose",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("dragHandle"),
                    contentScale = ContentScale.Fit,
                )

                // SpaceBetween pushes the title to the start and the close button to the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title text is composed even when it is the default empty string, so the
                    // row keeps the close button's height.
                    FormText(
                        Modifier
                            .padding(start = Dimens.sheetPadding)
                            .testTag("titleText"),
                        text = TextType.PlainText(title),
                        color = titleColor ?: colorResource(id = R.color.black),
                        style =
                            typography.bodyLarge
                                .copy(
                                    fontSize = Dimens.titleTextSize,
                                    fontWeight = FontWeight.W600,
                                ),
                    )

                    // Same dismissal path as onDismissRequest, so both ways of closing behave
                    // alike.
                    IconButton(onClick = {
                        scope.launch { sheetState.hide() }
                        onDismiss.invoke()
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.close_blue),
                            contentDescription = "Close",
                            modifier =
                                Modifier
                                    .size(closeIconSize)
                                    .testTag("closeIcon"),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }

            // Runs in the outer column's ColumnScope, below the header and inside the height cap.
            content()
        }
    }
}
