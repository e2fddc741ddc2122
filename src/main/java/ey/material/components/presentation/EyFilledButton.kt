package ey.material.components.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import ey.material.components.R
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.Styles

/**
 * Reusable EY-themed filled button with optional icon and button name text.
 *
 * @param modifier Applied modifier (optional)
 * @param text Button name text
 * @param onClick Function to be invoked when button clicked
 * @param enabled Selects [containerColor] as background; the underlying button is clickable only while this is false
 * @param containerColor Background when [enabled] is true
 * @param disabledContainerColor Background when [enabled] is false
 * @param contentColor Content color
 * @param textStyle Text styling for button label
 * @param shape Button shape
 * @param contentPadding Inner padding of button content
 * @param icon Optional image vector icon
 * @param iconTint Label text color
 * @param iconColor Label text color when [enabled] is true and it differs from [iconTint]
 * @param iconColorOverride Optional border color; no border is drawn when null
 * @param iconRes Optional drawable resource ID, used only when [icon] is null
 * @param iconTintOverride Tint for the drawable icon
 */
@Composable
fun EyFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = false,
    containerColor: Color = Color.LightGray,
    disabledContainerColor: Color = colorResource(R.color.gray_dark),
    contentColor: Color = Color.White,
    textStyle: TextStyle = Styles.buttonText,
    shape: Shape = ButtonDefaults.shape,
    contentPadding: PaddingValues = ButtonDefaults.ButtonWithIconContentPadding,
    // To use image vectors as button icons (materialIcons)
    icon: ImageVector? = null,
    iconTint: Color = Color.White,
    iconColor: Color = iconTint,
    iconColorOverride: Color? = null,
    // To use custom drawable icons as button (customIcons)
    @DrawableRes
    iconRes: Int? = null,
    iconTintOverride: Color = Color.Unspecified
) {
    // The background follows enabled through both paths. When enabled is false, the Button is
    // enabled and its containerColor is disabledContainerColor. When enabled is true, the Button
    // is disabled and its disabledContainerColor is containerColor. The border uses the button
    // shape, so it follows rounded corners, and the height is fixed at 48 dp.
    Button(
        onClick = onClick,
        modifier = modifier
            .then(other =
                if(iconColorOverride != null) Modifier.border(
                    width = Dimens.dp1,
                    color = iconColorOverride,
                    shape = shape
                ) // Border only when an override color is given
                else Modifier)
            .height(Dimens.dp48), // Set button height in dp
        enabled = !enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor =
                if(enabled) containerColor
                else disabledContainerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor // Just to override default disabled container color
        ),
        contentPadding = contentPadding
    ) {
        //----------------START (Icon to the LEFT side center of Text)----------------
        // Materials icons
        icon?.let { // If icon != null
            // The vector icon is always tinted gray_medium, so iconTint and iconTintOverride do
            // not change it.
            Icon(
                imageVector = it,
                contentDescription = "Icon",
                modifier = Modifier.size(Dimens.dp24),
                tint = colorResource(R.color.gray_medium)
            )
            // An 8 dp gap separates the icon from the label. No gap is added when there is no
            // icon.
            Spacer(modifier = Modifier.width(Dimens.dp8))
        } ?: iconRes?.let { // Drawable icon, only when there is no image vector icon
            // let returns Unit here, never null, so this branch runs only when icon is null. The
            // drawable is drawn at 24x16 dp, not square. With the default Color.Unspecified tint,
            // the drawable keeps its own colors.
            Icon(
                painter = painterResource(it),
                contentDescription = "Icon",
                modifier = Modifier.size(width = Dimens.dp24, height = Dimens.dp16),
                tint = iconTintOverride,
            )
            // Same 8 dp gap as the vector icon branch, so the label lines up the same way for both
            // icon kinds.
            Spacer(modifier = Modifier.width(Dimens.dp8))
        }
        // Label uses iconColor when enabled and it differs from iconTint, else iconTint
        FormText(
            text = TextType.PlainText(text),
            color = if(enabled && iconTint != iconColor) iconColor else iconTint,
            style = textStyle
        )
        //------------------END (Icon to the LEFT side of Text)------------------
    }
}

//--------------------------------Preview--------------------------------//
// Preview to view component
@Preview
@Composable
fun EyFilledButtonPreview() {
    // enabled keeps its default of false, so the preview Button is clickable and shows the
    // gray_field background.
    EyFilledButton(
        text = "Click Me",
        onClick = {},
        disabledContainerColor = colorResource(R.color.gray_field),
        contentColor = Color.White,
        textStyle = Styles.buttonText,
        shape = RoundedCornerShape(12),
        icon = Icons.Default.Check,
    )
}
