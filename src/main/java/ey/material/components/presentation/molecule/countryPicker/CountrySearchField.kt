/*
 * Renders a full-width, pill-shaped search box that keeps no text state of its own. The caller
 * passes in the current TextFieldValue and receives every edit through onSearchTextChange. Typed
 * text only appears once the caller stores the new value and recomposes with it.
 */
package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import ey.material.components.R
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Because the value is a TextFieldValue, the caller's state carries the cursor position and
 * selection along with the text.
 */
@Composable
fun CountrySearchField(
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit
) {
    // Corners at 50 percent make the ends half circles. The transparent indicators remove the
    // underline, and the container is the same gray whether focused or not. The null
    // contentDescription keeps screen readers from announcing the icon.
    TextField(
        value = searchText,
        onValueChange = { newText -> onSearchTextChange(newText) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.dp16),
        placeholder = {
            Text(
                text = "search".stringResourceUpdate(),
                style = typography.bodyMedium

            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null
            )
        },
        shape = RoundedCornerShape(50),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            focusedContainerColor = colorResource(R.color.grayLight),
            unfocusedContainerColor = colorResource(R.color.grayLight),
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = colorResource(R.color.grayLabel),
            unfocusedPlaceholderColor = colorResource(R.color.grayLabel)
        )

    )

}
