/*
 * Draws the header of a bottom sheet: a small centred drag handle above a row that holds the title
 * text and an optional subtitle on the left and a close icon button on the right. The text column
 * takes whatever width the button leaves. The subtitle line appears only when a non-empty subtitle
 * is given. Pressing the button calls the caller's onClick, which does nothing by default. A
 * preview renders one sample header.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.Divider

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.EtihadNavyLight900
import ey.material.components.ui.theme.typography

/**
 * EyBottomSheetHeader
 *
 * A composable function that displays the header for a bottom sheet.
 *
 * @param title The title of the bottom sheet.
 * @param subtitle The subtitle of the bottom sheet (optional).
 * @param onClick Callback for the icon button click event.
 */
@Composable
fun EyBottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = "",
    onClick: () -> Unit = {},
) {
    // The outer Column has no horizontal alignment of its own, so the handle centres itself
    // through align while the Row fills the full width.
    Column {
        // Drag handle; the second argument is a color resource id
        Divider(
            modifier
                .width(Dimens.handleWidth)
                .height(Dimens.handleHeight)
                .align(Alignment.CenterHorizontally),
            R.color.pinned_7f0600a5,
            shape = RoundedCornerShape(Dimens.handleCornerRadius),
        )
        // The Row has side and bottom padding but no top padding, so the gap between the handle
        // and the title comes only from the handle's own size.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.dp16,
                        end = Dimens.dp16,
                        bottom = Dimens.dp10,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, true) gives this column all the width left after the IconButton is
            // measured. A long title therefore wraps instead of pushing the close button out of
            // the row.
            Column(
                modifier =
                    Modifier
                        .weight(1f, true)
                        .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The test tag lets UI tests find the title. Its style is bodyLarge resized to
                // 18sp with a 24sp line height.
                FormText(
                    Modifier
                        .testTag("eyBottomSheetHeader"),
                    TextType.PlainText(title),
                    color = colorResource(R.color.pinned_7f060052),
                    style =
                        typography.bodyLarge.copy(
                            fontSize = Dimens.sp18,
                            lineHeight = Dimens.sp24,
                        ),
                )
                // This check covers both null and the default empty string. It also smart-casts
                // subtitle to a non-null String for PlainText. For example, a subtitle of ""
                // leaves only the title, centred vertically beside the button.
                if (!subtitle.isNullOrEmpty()) {
                    FormText(
                        Modifier
                            .testTag("eyBottomSheetSubTitle"),
                        TextType.PlainText(subtitle),
                        color = colorResource(R.color.pinned_7f060058),
                        style =
                            typography.bodyLarge.copy(
                                fontSize = Dimens.sp12,
                                fontWeight = FontWeight.W400,
                            ),
                    )
                }
            }
            // The icon has a null content description, so accessibility services get no label for
            // it. The button acts only through the supplied onClick.
            IconButton(
                onClick = onClick,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_circle_close),
                        contentDescription = null,
                        tint = EtihadNavyLight900,
                    )
                },
            )
        }
    }
}

/**
 * Preview function for the EyBottomSheetHeader composable.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewEyBottomSheetHeader() {
    // The sample passes both texts, so the preview shows the subtitle branch.
    EyBottomSheetHeader(title = "Legend", subtitle = "Airbus A350")
}
