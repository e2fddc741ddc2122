/*
 * Renders a full-width tappable row for the home search entry: an optional leading vector icon,
 * then the label text, then a weighted spacer. The whole row invokes the caller's onClick, not
 * just the text. Each part carries a test tag so UI tests can find it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.annotation.DrawableRes
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

// elevation and defaultElevation are accepted but not used.
@Composable
fun SearchView(
    text: String,
    textColor: Color,
    @DrawableRes icon: Int,
    elevation: Int,
    iconColor: Color,
    defaultElevation: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onClick() }
            .testTag("homeSearchViewRow")
    ) {
        // An icon id of 0 is treated as no icon. That skips vectorResource entirely and leaves the
        // text at the row's start.
        if (icon != 0)
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = "",
                modifier = Modifier.align(alignment = Alignment.CenterVertically).padding(end = Dimens.defaultPadding)
                    .testTag("homeSearchFieldLeadingIcon"),
                tint = iconColor
            )
        // The text is wrapped as plain text, and normal weight plus a fixed line height override
        // bodyLarge. Its vertical padding is the only vertical padding in the row.
        FormText(
            text = TextType.PlainText(text),
            color = textColor,
            modifier = Modifier.padding(vertical = Dimens.defaultPadding)
                .testTag("homeSearchFieldText"),
            style = typography.bodyLarge.copy(
                fontWeight = FontWeight.Normal,
                lineHeight = Dimens.searchTextLineHeight
            )
        )

        // Weight 1f makes the spacer take all leftover width, keeping the icon and text packed at
        // the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}
