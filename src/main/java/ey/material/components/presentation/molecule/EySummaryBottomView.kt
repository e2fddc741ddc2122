/*
 * Renders a bottom summary bar for a screen. It shows either caller-supplied content, or a default
 * layout of a thin divider above a row that pairs an optional title and info text with a filled
 * button. The caller drives everything through parameters, and the composable keeps no state of
 * its own. The collapse flag only changes which children appear and how the row width is split.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import ey.material.components.R
import ey.material.components.presentation.EyFilledButton
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Button clicks go to onClick unchanged. isEnabled defaults to false, so the button is disabled
 * unless the caller passes true. The test tags below let UI tests find the container, title, info
 * and button.
 */
@Composable
fun EySummaryBottomView(
    modifier: Modifier = Modifier,
    buttonText: String = "",
    isEnabled: Boolean = false,
    isCollapsed: Boolean = false,
    title: String? = null,
    info: String? = null,
    onClick: () -> Unit = {},
    content: @Composable (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // When content is given, it replaces the whole default bar, so buttonText, isEnabled,
        // isCollapsed, title, info and onClick have no effect in that case.
        if (content != null) {
            content()
        } else {
            // Divider strip drawn above the row; it spans the full width and holds no content.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp1)
                    .background(colorResource(R.color.bf), RectangleShape)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.jc), RectangleShape)
                    .padding(Dimens.dp16)
                    .testTag("EySummaryBottomViewContainer"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Collapsed mode leaves out the text column entirely, so the button stands alone
                // in the row even if title or info are set.
                if (!isCollapsed) {
                    Column(
                        modifier = Modifier.weight(if (!isCollapsed) 6 / 10f else 1f)
                    ) {
                        // A null title or info skips its text, but an empty string still adds a
                        // FormText, and for the title its bottom padding too.
                        title?.let {
                            FormText(
                                modifier = Modifier
                                    .padding(bottom = Dimens.dp5)
                                    .testTag("EySummaryBottomViewTitle"),
                                text = TextType.PlainText(it),
                                color = colorResource(id = R.color.bh),
                                style = typography.labelLarge.copy(
                                    fontSize = Dimens.sp14
                                )
                            )
                        }

                        info?.let {
                            FormText(
                                modifier = Modifier.testTag("EySummaryBottomViewInfo"),
                                text = TextType.PlainText(it),
                                color = colorResource(id = R.color.bq),
                                style = typography.labelSmall.copy(
                                    fontSize = Dimens.sp11
                                )
                            )
                        }
                    }
                }

                // The weights use float division: 6 / 10f and 4 / 10f give 0.6 and 0.4. When
                // expanded, the text column gets 60% and the button 40% of the row's width inside
                // its padding. When collapsed, the button's weight of 1 makes it fill that width
                // alone.
                EyFilledButton(
                    modifier = Modifier
                        .weight(if (!isCollapsed) 4 / 10f else 1f)
                        .testTag("EySummaryBottomViewButton"),
                    text = buttonText,
                    onClick = onClick,
                    enabled = isEnabled,
                )
            }
        }
    }
}

/**
 * Design-time preview of the expanded layout, with sample title and info and a disabled button.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewEySummaryBottomView() {
    EySummaryBottomView(
        modifier = Modifier.fillMaxWidth(),
        buttonText = "Click Me",
        isEnabled = false,
        isCollapsed = false,
        title = "From AED 1360",
        info = "9 Passengers added",
        onClick = {}
    )
}
