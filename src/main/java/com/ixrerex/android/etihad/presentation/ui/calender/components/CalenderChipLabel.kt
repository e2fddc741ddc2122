/*
 * Renders the miles-pricing chip label in 12sp medium weight with 8dp padding on every side. The
 * text is the "prices_in_miles" entry from the label map, or empty when the map or key is missing.
 * It is white when the chip is selected and grey otherwise. Selection is fixed when the instance
 * is built.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ey.material.components.ui.theme.textStyle

internal class CalenderChipLabel(
    private val labels: Map<String, String>?,
    private val selected: Boolean
) {
    private val priceKey: String = "prices_in_miles"

    @Composable
    operator fun invoke() {
            Text(
                text = labels?.get(priceKey) ?: "",
                style = textStyle.h1.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                ),
                color = if (selected) colorResource(ey.material.components.R.color.EYWhite)
                else colorResource(ey.material.components.R.color.Grey30Blue),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            )
    }
}
