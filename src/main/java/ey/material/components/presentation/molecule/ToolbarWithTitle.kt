/*
 * Draws a stateless one-row Compose toolbar. From start to end it holds an optional white back
 * chevron, a title column with an optional subtitle, a weighted spacer, and then trailing action
 * text and up to four icons. Each part appears only when its own flag is set. The subtitle and
 * action-text flags default to whether their strings are non-empty, so passing an empty string
 * hides that part. Every click goes straight to a lambda the caller passes in, and the composable
 * keeps no state between recompositions.
 */
package ey.material.components.presentation.molecule

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import ey.material.components.R
import ey.material.components.extensions.singleTapClickable
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * A [Row] with title(can have subtitle), a back arrow at the start and optional action text and icons at the end.
 * @param backgroundColor container's background color.
 * @param title the title text of the toolbar.
 * @param subTitle the subtitle text below the title.
 * @param showSubTitle whether to show the subtitle or not.
 * @param showBackArrow whether to show the back arrow or not. Always added towards the starting of the row.
 * @param onActionClick on action text or icon click.
 * @param onBackClick on back arrow click.
 * @param showIcon whether to show the icon at the end of the row.
 * @param iconResId the resource id of the icon to show in the toolbar.
 */

@Suppress("ComplexMethod")
@Composable
fun ToolbarWithTitle(
    @ColorRes backgroundColor: Int = android.R.color.transparent,
    title: String,
    subTitle: String = "",
    actionText: String = "",
    showActionText: Boolean = actionText.isNotEmpty(),
    showSubTitle: Boolean = subTitle.isNotEmpty(),
    showBackArrow: Boolean = true,
    onActionClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    showIcon: Boolean = false,
    iconResId: Int = R.drawable.ic_edit,
    @ColorRes startIconColor: Int? = R.color.colorPrimary,
    @ColorRes endIconColor: Int? = R.color.colorPrimary,
    @ColorRes thirdIconColor: Int? = R.color.colorPrimary,
    @DrawableRes startIconRes: Int? = R.drawable.ic_check,
    @DrawableRes endIconRes: Int? = R.drawable.ic_filter,
    @DrawableRes thirdIconRes: Int? = R.drawable.ic_cancel,
    showStartIcon: Boolean? = false,
    showEndIcon: Boolean? = false,
    showThirdIcon: Boolean? = false,
    onStartIconClick: () -> Unit = {},
    onEndIconClick: () -> Unit = {},
    onThirdIconClick: () -> Unit = {},
    actionTestTag: String = "toolbarActionText",
) {
    // The background resource defaults to the platform's transparent color, so the toolbar takes
    // on its parent's background unless the caller sets a color. The test tag identifies the whole
    // row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = backgroundColor), RectangleShape)
            .padding(
                start = Dimens.toolbarPadding,
                end = Dimens.toolbarEndPadding,
            ).testTag("titleToolbarRow")
    ) {
        // When showBackArrow is false, the title column becomes the first child. Only the column's
        // own titleStartPadding then separates it from the row padding.
        if (showBackArrow) {
            // The end padding here, together with the column's start padding, sets the gap between
            // the arrow and the title.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_left),
                contentDescription = "",
                tint = Color.White,
                modifier = Modifier
                    .testTag("toolBarBackArrowIcon")
                    .padding(start = Dimens.backArrowStartPadding, end = Dimens.toolbarPadding)
                    .clickable { onBackClick.invoke() }
            )
        }
        // The column uses fillMaxHeight, so it takes the row's height, which is set by its tallest
        // child. Arrangement.Top then pins the title to the top of that height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = Dimens.titleStartPadding)
                .testTag("toolbarTitleAndSubTitleColumn")
        ) {
            // The title is always drawn, even when it is an empty string.
            FormText(
                text = TextType.PlainText(title),
                color = Color.White,
                style = typography.bodyLarge,
                lineHeight = Dimens.titleLineHeight,
                fontSize = Dimens.titleFontSize,
                modifier = Modifier.testTag("toolbarTitle")
            )
            // Showing a subtitle with the default flag needs only a non-empty subTitle. Passing
            // showSubTitle = true with an empty string still adds the top padding for an empty
            // line.
            if (showSubTitle) {
                FormText(
                    text = TextType.PlainText(subTitle),
                    modifier = Modifier.padding(top = Dimens.toolbarPadding)
                        .testTag("toolbarSubTitle"),
                    color = colorResource(R.color.plain_secondary),
                    style = typography.bodySmall,
                    fontWeight = FontWeight.W600,
                    fontSize = Dimens.subTitleFontSize,
                )
            }
        }
        // With fill = true, the spacer takes all the width left after the other children are
        // measured. This pushes the action text and icons against the end padding.
        Spacer(modifier = Modifier.weight(1f, true))
        // The caller can set actionTestTag so that tests can tell apart toolbars whose action text
        // differs.
        if (showActionText) {
            FormText(
                text = TextType.PlainText(actionText),
                style = typography.bodyMedium,
                modifier = Modifier
                    .clickable { onActionClick.invoke() }
                    .testTag(actionTestTag),
                fontWeight = FontWeight.W600,
                fontSize = Dimens.actionFontSize,
                color = colorResource(R.color.plain_primary)
            )
        }
        // These flags are nullable Booleans, so the comparison with true treats both null and
        // false as hidden.
        if (showStartIcon == true) {
            // A null startIconRes falls back to ic_filter, and a null color falls back to
            // colorPrimary.
            Icon(
                imageVector = ImageVector.vectorResource(startIconRes ?: R.drawable.ic_filter),
                contentDescription = "",
                tint = colorResource(
                    id = startIconColor ?: R.color.colorPrimary
                ),
                modifier = Modifier
                    .testTag("toolBarIcon")
                    .padding(start = Dimens.toolbarEndPadding)
                    .singleTapClickable {
                        // This icon uses singleTapClickable rather than the plain clickable used
                        // by the back arrow and the action text.
                        onStartIconClick.invoke()
                    }
            )
        }
        // This block has the same nullable-flag handling as the start icon, but its image falls
        // back to ic_check.
        if (showEndIcon == true) {
            Icon(
                imageVector = ImageVector.vectorResource(endIconRes ?: R.drawable.ic_check),
                contentDescription = "",
                tint = colorResource(
                    id = endIconColor ?: R.color.colorPrimary
                ),
                modifier = Modifier
                    .testTag("toolBarIcon")
                    .padding(start = Dimens.toolbarEndPadding)
                    .singleTapClickable {
                        // Only onEndIconClick runs here, independent of the other icons.
                        onEndIconClick.invoke()
                    }
            )
        }

        // The third icon comes after the end icon, so "end" names a slot and not the last position
        // in the row.
        if (showThirdIcon == true) {
            // A null thirdIconRes falls back to ic_close, which is not the default ic_cancel.
            Icon(
                imageVector = ImageVector.vectorResource(thirdIconRes ?: R.drawable.ic_close),
                contentDescription = "",
                tint = colorResource(
                    id = thirdIconColor ?: R.color.colorPrimary
                ),
                modifier =
                Modifier
                    .testTag("toolBarIcon")
                    .padding(start = Dimens.toolbarEndPadding)
                    .singleTapClickable {
                        // Only onThirdIconClick runs here.
                        onThirdIconClick.invoke()
                    }
            )
        }
        // This generic icon is always drawn last and is tinted white whatever the other icon
        // colors are. Its tag, "toolBarIcon", is the same as the three icons above, so tests must
        // tell them apart by position or count.
        if (showIcon) {
            Icon(
                imageVector = ImageVector.vectorResource(iconResId),
                contentDescription = "",
                tint = Color.White,
                modifier =
                Modifier
                    .padding(start = Dimens.toolbarEndPadding).testTag("toolBarIcon")
                    .singleTapClickable {
                        // This icon shares onActionClick with the action text, so tapping either
                        // one runs the same callback.
                        onActionClick.invoke()
                    }
            )
        }
    }
}
