/*
 * Renders a full-width, padded strip on a fixed background colour. It shows either a text column
 * beside a compact button or, when the title or description is empty, a single full-width button.
 * The layout is chosen from title and description on each composition. Both layouts pass onClick
 * and enabled unchanged to EYFilledWithBorder, which draws the button. No state is held, and each
 * text node and the button get a test tag equal to the string they show.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.presentation.molecule.EYFilledWithBorder
import ey.material.components.ui.theme.typography

// borderStroke is not applied; the button always uses its own default border.
@Composable
fun CalenderBottomView(
    onClick: () -> Unit,
    title: String,
    description: String,
    buttonText: String,
    borderStroke: BorderStroke,
    modifier: Modifier,
    enabled: Boolean = true,
    containerColor: Color = colorResource(id = 2131100500),
    subtitle: String? = null,
) {

    // Both strings must be non-empty for the two-part layout. For example, title "Book" with
    // description "" falls to the else branch and shows only the button.
    return if (title.isNotEmpty() && description.isNotEmpty()) {
        // SpaceBetween pushes the text column to the start and the button to the end, and the two
        // are centred vertically.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(color = colorResource(id = 2131100571), shape = RectangleShape)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                if (title.isNotEmpty()) {
                    FormText(
                        modifier = Modifier.testTag(title),
                        text = TextType.PlainText(title),
                        color = colorResource(id = 2131099821),
                        maxLines = 3,
                        style = typography.bodyLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                        )
                    )
                }
                // The subtitle sits between the title and the description, and only when it is
                // neither null nor empty.
                if (!subtitle.isNullOrEmpty()) {
                    FormText(
                        modifier = Modifier.testTag(subtitle),
                        text = TextType.PlainText(subtitle),
                        color = colorResource(id = 2131099821),
                        maxLines = 3,
                        style = typography.bodyLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                        ),
                    )
                }
                FormText(
                    modifier = Modifier.padding(top = 4.dp).testTag(description),
                    text = TextType.PlainText(description),
                    color = colorResource(id = 2131100547),
                    maxLines = 3,
                    style = typography.bodyLarge.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                    )
                )
            }
            // When buttonText is empty, the row holds only the text column.
            if (buttonText.isNotEmpty()) {
                // The button wraps its content with 29dp horizontal and 12dp vertical padding. Its
                // container colour is a fixed resource, so the containerColor parameter only
                // affects the single-button layout.
                EYFilledWithBorder(
                    modifier = Modifier
                        .wrapContentWidth()
                        .testTag(buttonText),
                    text = buttonText,
                    onClick = onClick,
                    contentPadding = PaddingValues(
                        start = 29.dp,
                        top = 12.dp,
                        end = 29.dp,
                        bottom = 12.dp,
                    ),
                    containerColor = colorResource(id = 2131100500),
                    contentColor = colorResource(id = 2131100508),
                    textStyle = typography.titleMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                    ),
                    enabled = enabled
                )
            }
        }
    } else {
        // This fallback row has the same background and padding, but it holds only the button.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(color = colorResource(id = 2131100571), shape = RectangleShape)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button fills the row width and takes containerColor from the caller. It is drawn
            // whatever buttonText holds.
            EYFilledWithBorder(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(buttonText),
                text = buttonText,
                onClick = onClick,
                contentPadding = PaddingValues(
                    vertical = 15.dp,
                ),
                containerColor = containerColor,
                contentColor = colorResource(id = 2131100508),
                textStyle = typography.titleMedium.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W500,
                ),
                enabled = enabled,
            )
        }
    }
}
