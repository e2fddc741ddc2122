/*
 * Draws one row of a country list: a white circle holding the country code, the country name
 * beside it, a check mark at the far end only when this country is the selected one, and a thin
 * divider underneath. The caller's modifier is applied to the inner row and not to the outer
 * Column, so any click or padding it adds covers the row but not the divider.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.countryPhoneComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@Composable
@Suppress("DEPRECATION")
fun EyCountrySelectionLayout(modifier: Modifier, country: Country, selectedCountry: Country?) {

    // The Column stacks the row above its divider, so each list entry carries its own separator.
    Column {
        // SpaceBetween keeps the code-and-name group at the start and pushes the check mark to the
        // far end.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box is clipped to a circle before the background is drawn, so the
                // RectangleShape fill ends up circular. Black code text sits centred in it so it
                // stays readable on the white fill.
                Box(
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .clip(CircleShape)
                        .background(
                            colorResource(id = R.color.white),
                            RectangleShape
                        ),
                    contentAlignment = Alignment.Center

                ) {

                    FormText(
                        text = TextType.PlainText(country.code),
                        color = colorResource(id = R.color.black),
                        lineHeight = Dimens.textSizeSmall
                    )
                }
                FormText(
                    modifier = Modifier.padding(Dimens.textPadding),
                    text = TextType.PlainText(country.name),
                )
            }

            // Selection uses Country's own equality. A null selectedCountry never equals the
            // non-null country, so no mark is drawn. No placeholder takes the mark's place, and
            // the left group stays at the start either way.
            if (country == selectedCountry) {
                // Color.Unspecified leaves the icon untinted, so it draws in its own colour.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .padding(end = Dimens.iconEndPadding),
                    tint = Color.Unspecified
                )
            }
        }
        HorizontalDivider(
            thickness = Dimens.dividerThickness,
            color = colorResource(id = R.color.black_20),
        )
    }
}

@Preview
@Composable
fun EyCountrySelectionLayoutPreview() {
    // Passes two equal Country values, so the preview renders the row in its selected state with
    // the check mark shown.
    EyCountrySelectionLayout(
        Modifier.fillMaxWidth(),
        Country("US", "United States", ""),
        Country("US", "United States", "")
    )
}
