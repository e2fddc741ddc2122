/*
 * Draws an exit-row marker across the full width of the seat map. An exit image sits at each end,
 * and the seat number is shown twice in between. A single weighted spacer splits the two halves
 * and pushes the second half to the far edge. Each label and the row have their own test tags.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.ixrerex.android.etihad.R
import ey.material.components.ui.theme.Dimens

/**
 * The caller must pass a modifier. It is extended, not replaced, so the caller's settings come
 * before the padding and width set here.
 */
@Composable
fun ExitRowComponent(seatNumber: String, modifier: Modifier) {
    // Seat number label, tagged for UI tests
    val exitRowText: @Composable (String, String) -> Unit = { text, tag ->
        BasicText(text = text, modifier = Modifier.testTag(tag))
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = Dimens.dp16)
            .fillMaxWidth()
            .testTag("rowEyFlippableImageText")
    ) {
        Image(
            painter = painterResource(id = R.drawable.exit_right),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(Dimens.dp8))
        // Both labels show the same seatNumber. Only their test tags differ, so UI tests can find
        // each side on its own.
        exitRowText(seatNumber, "seatNumberTextNoFlip")
        // This spacer takes all the width left over after the fixed items. That pushes the second
        // label and the exit_left image to the right edge. Without it, they would pack up against
        // the first label.
        Spacer(Modifier.weight(1f))
        exitRowText(seatNumber, "seatNumberTextFlip")
        Spacer(Modifier.width(Dimens.dp8))
        Image(
            painter = painterResource(id = R.drawable.exit_left),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}
