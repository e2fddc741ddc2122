/*
 * Shows an item that can slide left to reveal a trailing row of action buttons behind it. The
 * measured width of the action row sets how far the item can slide. Both the isOpen parameter and
 * the drag gesture drive one shared Animatable. Releasing the drag past half that width opens the
 * item and calls onOpen; otherwise it closes and calls onClose. The content receives the current
 * offset and must shift itself.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.cart.subComponents

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag

import ey.material.components.ui.theme.Dimens

import kotlinx.coroutines.launch

@Composable
fun SwipeAbleItemWithActions(
    isOpen: Boolean,
    swipeEnabled: Boolean,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier,
    onOpen: () -> Unit = {},
    onClose: () -> Unit = {},
    content: @Composable (Float) -> Unit
) {
    // Measured pixel width of the action row; it stays 0 until the first layout, so the open
    // target is 0 until then.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val animatedOffset = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the width too, so if the action row is measured or resized while open, the item
    // animates again to the new fully open position.
    LaunchedEffect(isOpen, offsetX.floatValue) {
        if (isOpen) {
            // Negative means shifted left, so a 160 px action row opens to -160.
            animatedOffset.animateTo(-offsetX.floatValue)
        } else {
            animatedOffset.animateTo(0f)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .testTag("SwipeableItem"),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the content box, so the content is drawn over the actions.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Dimens.dp4)
                .onSizeChanged {
                    offsetX.floatValue = it.width.toFloat()
                }
                .testTag("SwipeableActions"),
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )

        val parallaxLevel = 0.5f
        // End padding is half the swipe distance and never negative. An offset of -200 px gives
        // padding 200 × 0.5 = 100 px, converted to dp for the padding.
        val parallaxOffset = (-animatedOffset.value * parallaxLevel).coerceAtLeast(0f)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = with(LocalDensity.current) { parallaxOffset.toDp() })
                .then(
                    if (swipeEnabled) {
                        Modifier
                            .pointerInput(Unit) {
                                detectHorizontalDragGestures(
                                    onHorizontalDrag = { _, dragAmount ->
                                        coroutineScope.launch {
                                            // Each drag step is clamped to the range from minus
                                            // the width to 0. With width 160, an offset of -150
                                            // and a drag of -30 give -160.
                                            animatedOffset.snapTo(
                                                (animatedOffset.value + dragAmount).coerceIn(
                                                    -offsetX.floatValue,
                                                    0f
                                                )
                                            )
                                        }
                                    },
                                    onDragEnd = {
                                        coroutineScope.launch {
                                            // With a width of 160, a release at -80 or further
                                            // left opens the item, while a release at -79 closes
                                            // it.
                                            if (animatedOffset.value <= -offsetX.floatValue / 2) {
                                                animatedOffset.animateTo(-offsetX.floatValue)
                                                // animateTo suspends, so the callback runs only
                                                // after the animation ends.
                                                onOpen()
                                            } else {
                                                animatedOffset.animateTo(0f)
                                                onClose()
                                            }
                                        }
                                    }
                                )
                            }
                    } else {
                        // With swipe disabled, isOpen can still open or close the item through the
                        // effect above.
                        Modifier
                    }
                )
                .testTag("SwipeableContent"),
            contentAlignment = Alignment.TopStart
        ) {
            // The offset is in raw pixels, from minus the action width to 0. This box only changes
            // its end padding, so any translation is left to the content.
            content(animatedOffset.value)
        }
    }
}
