/*
 * Draws a thin horizontal rule in ey_carbon_70 at a fixed width, tagged "Divider" so tests can
 * find it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrerex.android.etihad.R

import ey.material.components.ui.theme.Dimens

@Composable
fun EyDivider(width: Float = 80f, modifier: Modifier) {
    // Padding is applied before the height, so the box takes 12 + 1 + 16 = 29 dp in total. The
    // background comes after the height, so only the 1 dp line is coloured.
    Box(
        modifier = modifier
            .requiredWidth(width.dp)
            .padding(top = Dimens.dp12, bottom = Dimens.dp16)
            .height(Dimens.dp1)
            .background(
                colorResource(R.color.ey_carbon_70),
                RectangleShape
            )
            .testTag("Divider")
    )
}

/**
 * The preview uses the default width of 80, which gives an 80.dp rule.
 */
@Preview
@Composable
private fun PreviewEyDivider() {
    EyDivider(modifier = Modifier)
}
