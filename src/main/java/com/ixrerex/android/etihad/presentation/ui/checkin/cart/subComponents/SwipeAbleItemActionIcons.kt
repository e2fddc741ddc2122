/*
 * Draws one action button for a swipeable cart item: a clickable icon on a solid background
 * colour, clipped to a rounded shape, with the press passed to the caller's onClick.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.cart.subComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter

import ey.material.components.ui.theme.Dimens

@Composable
fun SwipeAbleItemActionIcons(
    onClick: () -> Unit,
    color: Color,
    icon: Painter,
    modifier: Modifier,
    cornerRadius: Float
) {
    // The corner radius always comes from the theme dimensions
    val radius = Dimens.dp10
    // The clip comes before the background, so the rectangular fill is cut to the rounded corners;
    // the caller's modifier sits ahead of both in the chain.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(shape = RoundedCornerShape(radius))
            .background(color = color, shape = RectangleShape)
    ) {
        // The icon is always tinted white and given the same content description, whatever painter
        // is passed in.
        Icon(
            painter = icon,
            contentDescription = "Delete",
            tint = Color.White
        )
    }
}
