/*
 * Lays out an icon followed by text in one row, with both colors chosen by a single selected flag,
 * plus a preview that renders one selected instance. The caller owns the selection state and
 * supplies all four colors.
 */
package ey.material.components.presentation.atom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import ey.material.components.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

/**
 * Pass the same color to the selected and unselected parameters to keep a part unchanged when
 * selection toggles.
 */
@Composable
fun EyIconText(
    modifier: Modifier = Modifier,
    text: TextType.PlainText,
    @DrawableRes iconResId: Int,
    selected: Boolean,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    selectedIconColor: Color,
    unselectedIconColor: Color
) {
    // The two choices are independent, so selected=false yields unselectedTextColor and
    // unselectedIconColor together.
    val textColor = if (selected) selectedTextColor else unselectedTextColor
    val currentIconColor = if (selected) selectedIconColor else unselectedIconColor
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description marks the icon as decorative, leaving the text to carry the
        // meaning. The end padding spaces the icon from the text.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.padding(end = Dimens.dp8),
            tint = currentIconColor
        )
        // FormText takes only the resolved color, so font and size come from its own defaults.
        FormText(
            text = text,
            color = textColor
        )
    }
}


@Preview(showBackground = true)
@Composable
fun EyIconTextPreview_Valid() {
    // Because selected is true, only the two selected colors are visible in this preview.
    EyIconText(
        text = TextType.PlainText("Validation Passed"),
        iconResId = 2131231103,
        selected = true,
        selectedTextColor = colorResource(id = R.color.accessibility_blue),
        unselectedTextColor = colorResource(id = R.color.accessibility_black_L400),
        selectedIconColor = colorResource(id = R.color.ey_black),
        unselectedIconColor = colorResource(id = R.color.accessibility_black_L400),
    )
}
