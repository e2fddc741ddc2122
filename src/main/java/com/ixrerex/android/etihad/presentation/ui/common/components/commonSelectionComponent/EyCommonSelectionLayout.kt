/*
 * Draws one row of a selection list: a round badge holding the pair's first string, the second
 * string as a label, a check mark at the far end when this item is the selected one, and a divider
 * underneath. The caller passes both pairs, and the row works out its own checked state from them.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.commonSelectionComponent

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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

@Composable
fun EyCommonItemSelectionLayout(
    modifier: Modifier,
    item: Pair<String, String>,
    selectedItem: Pair<String, String>
) {
    // The Column puts the divider under the row, so every item in a list comes with its own
    // separator line.
    Column {
        // The caller's modifier applies only to this outer row, and SpaceBetween pushes the
        // optional check icon to the far edge.
        Row(
            modifier = modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip to CircleShape comes before the background, so the rectangle-shaped
                // fill is still drawn as a 30dp circle.
                Box(
                    modifier = Modifier
                        .size(Dimens.dp30)
                        .clip(CircleShape)
                        .background(color = colorResource(id = R.color.ey_background_default), shape = RectangleShape), // Background color for the Box
                    contentAlignment = Alignment.Center
                ) {
                    FormText(
                        text = TextType.PlainText(item.first),
                        color = colorResource(id = R.color.ey_font_image),
                        fontSize = Dimens.sp14,
                    )
                }

                FormText(
                    text = TextType.PlainText(item.second),
                    modifier = Modifier.padding(Dimens.dp16),
                )
            }
            // Pair equality compares both strings, so ("New York", "NY") is checked only against
            // an identical pair, not one that shares just the first value.
            if (item == selectedItem) {
                // Padding is applied after the fixed 30dp size, so the end padding shrinks the
                // glyph inside that box instead of widening the slot.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(Dimens.dp30)
                        .padding(end = Dimens.dp10),
                    tint = Color.Black
                )
            }
        }
        Divider(
            thickness = Dimens.dp1,
            color = colorResource(
                id = R.color.ey_stroke_subtle_inverse
            )
        )
    }
}
