/*
 * Draws a date field in one of two layouts, chosen by whether titleText is null. With a title it
 * draws a row with an optional caption above a main text line, plus a close icon at the right.
 * With a null title it draws only the hint text, coloured by textColorRes. Tapping the close icon
 * reports back through onCloseClick with the value false.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.typography

internal class SurfaceComposableContent(
    private val titleText: String?,
    private val hintText: String,
    private val textColorRes: Int,
    private val onCloseClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Null and empty titles take different paths. Null falls to the single hint line below. An
        // empty string still builds the row, but shows the hint in grey as the main line, with no
        // caption and no close icon.
        if (titleText != null) {
            // SpaceBetween pushes the text column to the left edge and the close icon to the right
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Stacks the optional caption over the main line. The main line is tagged with
                // titleText, so an empty title gives it an empty test tag.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Label
                    if (titleText.isNotEmpty()){
                        // With a non-empty title, the hint moves up into this smaller caption so
                        // the field keeps its label; it is tagged with the hint text for UI tests.
                        FormText(
                            modifier = Modifier.testTag(hintText),
                            text = TextType.PlainText(hintText),
                            color = colorResource(R.color.dark_gray_53524c),
                            style = typography.bodyLarge.copy(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 3
                        )
                    }
                    // Date Text
                    FormText(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .testTag(titleText),
                        text = TextType.PlainText(if (titleText.isNotEmpty()) titleText else hintText),
                        color = colorResource(
                            if (titleText.isNotEmpty()) R.color.navy_blue_2c293d else R.color.dark_gray_53524c
                        ),
                        style = typography.bodyLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500
                        ),
                        maxLines = 3
                    )
                }

                // The icon appears only for a non-empty title, under the same condition as the
                // caption.
                if (titleText.isNotEmpty())
                {
                    // A tap calls onCloseClick(false). The content description and the test tag
                    // are both the fixed string "Close Icon".
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Close Icon",
                        modifier = Modifier
                            .testTag("Close Icon")
                            .clickable { onCloseClick(false) }
                    )
                }
            }
        } else {
            // This is the null-title layout: one start-aligned, vertically centred hint line in
            // the caller's colour. It allows up to five lines, against three in the row layout.
            FormText(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp)
                    .wrapContentSize(Alignment.CenterStart)
                    .testTag(hintText),
                text = TextType.PlainText(hintText),
                color = colorResource(textColorRes),
                style = typography.bodyLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                ),
                maxLines = 5
            )
        }
    }
}
