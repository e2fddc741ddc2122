/*
 * Shows a fixed-size, white, rounded button that displays the given legend text and calls onClick
 * when pressed. The caller's modifier goes on the outer box, so the caller controls placement. The
 * button stays 120 by 40 dp, pinned to the top centre of that box.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ixrerex.android.etihad.R

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

@Composable
fun EyLegendButton(
    modifier: Modifier,
    legendText: String,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(Dimens.dp120, Dimens.dp40)
                .testTag("showLegendButton"),
            onClick = { onClick() },
            shape = RoundedCornerShape(Dimens.dp20),
            colors = ButtonDefaults.buttonColors(Color.White),
            elevation = ButtonDefaults.buttonElevation(Dimens.dp6, Dimens.dp2, Dimens.dp0),
        ) {
            // The legend text may wrap to at most three lines, and it has only the button's fixed
            // 120 by 40 dp area to fill.
            FormText(
                modifier = Modifier.testTag("showLegendText"),
                text = TextType.PlainText(legendText),
                color = colorResource(id = R.color.ey_law_primary),
                maxLines = 3,
                style = typography.labelLarge.copy(
                    fontSize = Dimens.sp12,
                    fontWeight = FontWeight.W600
                )
            )
        }
    }
}
