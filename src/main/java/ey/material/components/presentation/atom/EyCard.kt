package ey.material.components.presentation.atom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ey.material.components.ui.theme.Dimens

/**
 * EyCard composable component
 * Represents a clickable card UI component with customizable appearance and behavior
 *
 * @param modifier Modifier for applying custom modifications
 * @param elevation Elevation of the card
 * @param shape Shape of the card
 * @param backgroundColor Background color of the card
 * @param border Optional border stroke
 * @param onClick Action to be performed on card click
 * @param content Card content
 */
@Composable
fun EyCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    shape: RoundedCornerShape = RoundedCornerShape(Dimens.dp16),
    backgroundColor: Color = Color.White,
    border: BorderStroke? = null,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The click is chained onto the caller's modifier, so every card is clickable and gives click
    // feedback even when onClick keeps its empty default.
    Card(
        modifier =
            modifier.clickable(
                onClick = { onClick() },
            ),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        border = border
    ) {
        // Card supplies a ColumnScope, but content takes no receiver, so it cannot use
        // Column-scoped modifiers directly.
        content()
    }
}
