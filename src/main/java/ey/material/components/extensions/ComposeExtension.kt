/*
 * Compose helpers: two composables that delegate to painterResource, a modifier that paints a
 * circle behind content sized to a square, and a tap modifier that drops repeat clicks. In
 * circleBackground, drawBehind sits before layout in the chain, so the circle is drawn at the
 * square size that layout reports.
 */
package ey.material.components.extensions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.offset
import kotlin.math.max

import ey.material.components.ui.theme.Dimens

@Composable
fun loadPainter(@DrawableRes resourceId: Int): Painter = painterResource(resourceId)

fun Modifier.circleBackground(color: Color) = this then
        drawBehind {
            // The radius is half the width, so the circle fills the square box produced below.
            drawCircle(
                color = color,
                radius = size.width / 2f,
                center = Offset(size.width / 2f, size.height / 2f),
            )
        } then
        layout { measurable, constraints ->
            // Measure the content, leaving room for the border
            val placeable = measurable.measure(
                constraints.offset(horizontal = -Dimens.dp1.roundToPx())
            )
            val minSide = max(placeable.width, placeable.height)
            // The larger side is padded by dp1 on each side; for 40x20 px content with dp1 as 2
            // px, size is 44.
            val size = minSide + Dimens.dp1.roundToPx() * 2
            layout(size, size) {
                // Centering puts the 40x20 content at x=2, y=12.
                placeable.placeRelative(
                    x = (size - placeable.width) / 2,
                    y = (size - placeable.height) / 2,
                )
            }
        }

// Modifier extension function that checks for single tap clickable
@Composable
fun Modifier.singleTapClickable(
    onClick: () -> Unit
): Modifier {
    // Store the last click time
    val lastClickTime = remember { mutableLongStateOf(0L) }     // remember survive recomposition

    // The state starts at 0L, so the first tap always passes the 600 ms check.
    return this.clickable(
        onClick = {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastClick = currentTime - lastClickTime.longValue
            // Ignore taps that come within 600 ms of the last accepted one
            if (timeSinceLastClick > 600L) {
                // Update the last click time
                lastClickTime.longValue = currentTime
                // Execute the onClick lambda
                onClick()
            }
        },
    )
}

@Composable
fun painterFromResource(@DrawableRes resourceId: Int): Painter = painterResource(resourceId)
