/*
 * Renders a single-line outlined text field for credential entry and passes edits to the caller
 * only when they contain no space. The caller owns the text through value and onValueChange. The
 * only state kept here is a remembered flag for whether a password field currently shows its
 * characters, and it starts hidden. When isPassword is true, a trailing icon button flips that
 * flag, and the flag picks both the icon and the visual transformation. The border uses one fixed
 * color whether the field is focused, unfocused or disabled.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import ey.material.components.R
import ey.material.components.ui.theme.Dimens

/**
 * A component for handling line of text entry.
 */
@Composable
fun EyPasswordOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    shape: RoundedCornerShape = RoundedCornerShape(Dimens.dp8),
    onValueChange: (String) -> Unit,
    isPassword: Boolean,
    label: String,
) {
    // State to track password visibility
    val passwordVisible = remember { mutableStateOf(false) }

    // Customize the OutlinedTextField
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            if (!newValue.contains(" ")) {
                // An edit that contains a space is dropped whole, and because the shown text comes
                // from the caller's value, the field keeps its previous text; for example, pasting
                // "my pass" into an empty field leaves it empty.
                onValueChange(newValue)
            }
        },
        modifier = modifier
            .fillMaxWidth(1.0f)
            .background(color = Color.Transparent, shape = RectangleShape),
        textStyle = TextStyle(color = Color.Black),
        label = {
            Text(
                text = label,
                color = colorResource(id = R.color.placeholderText)
            )
        },
        trailingIcon = {
            if (isPassword) {
                // Password visibility toggle
                IconButton(
                    onClick = { passwordVisible.value = !passwordVisible.value }
                ) {
                    // The icon and its description show the action a tap would take: while the
                    // text is visible it shows the visibility-off icon with "Hide Password", and
                    // while it is hidden it shows the visibility icon with "Show Password".
                    Icon(
                        painter = painterResource(
                            id = if (passwordVisible.value) R.drawable.icon_visibility_off
                            else R.drawable.icon_visibility
                        ),
                        contentDescription = if (passwordVisible.value) "Hide Password" else "Show Password"
                    )
                }
            }
        },
        visualTransformation = if (isPassword && !passwordVisible.value) {
            // Masking applies only when isPassword is true and the flag is false, which is its
            // initial state, so a password field starts masked.
            PasswordVisualTransformation()
        } else {
            // Non-password fields, and password fields toggled to visible, show the raw text
            // unchanged.
            VisualTransformation.None
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        shape = shape,
        colors = OutlinedTextFieldDefaults.colors(

            // Container colors
            focusedContainerColor = colorResource(R.color.secondaryButtonBackground),

            // Text cursor color
            cursorColor = colorResource(R.color.cursorColor),

            // Outline (border) colors
            focusedBorderColor = colorResource(R.color.placeholderText),
            unfocusedBorderColor = colorResource(R.color.placeholderText),
            disabledBorderColor = colorResource(R.color.placeholderText),

            // Trailing icon colors
            focusedTrailingIconColor = colorResource(R.color.secondaryButtonBackground)
        )
    )
}
