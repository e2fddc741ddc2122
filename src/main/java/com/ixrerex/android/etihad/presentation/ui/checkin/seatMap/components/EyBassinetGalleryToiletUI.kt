/*
 * Draws a small fixed-size tile for a seat-map item, with an optional icon. The tile has a thin
 * grey rounded border over a filled background. The icon is centred when a resource id is given.
 * The defaults make an 80 by 24 dp tile filled with brandGrey60.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

/**
 * Box with rounded border, optional icon
 */
@Composable
fun EyBassinetGalleryToiletUI(
    backgroundColor: Color = colorResource(id = R.color.brandGrey60),
    iconRes: Int?,
    width: Dp = 80.dp,
    height: Dp = 24.dp,
    modifier: Modifier
) {
    // The border and background share one corner shape, so the fill matches the outline. Because
    // border comes first in the chain, it is drawn on top of the background.
    Box(
        modifier = modifier
            .size(width, height)
            .border(
                width = 0.7.dp,
                color = colorResource(R.color.brandGrey40),
                shape = RoundedCornerShape(Dimens.dp3)
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Dimens.dp3)
            ).testTag("boxEyBassinetGalleryToiletUI"),
        contentAlignment = Alignment.Center
    ) {
        // When iconRes is null, nothing is placed inside, and the tile renders as an empty
        // bordered box at the same size.
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "Icon"
            )
        }
    }
}

/**
 * A design-time preview of the default-sized tile with the check icon.
 */
@Preview
@Composable
private fun PreviewEyBassinetGalleryToiletUI() {
    EyBassinetGalleryToiletUI(
        backgroundColor = colorResource(id = R.color.brandGrey60),
        iconRes = R.drawable.icon_check,
        modifier = Modifier
    )
}
