/*
 * Draws a circular progress ring on a Canvas whose filled arc grows toward the given progress
 * fraction, and can count a percentage label up and then fade in a tick once counting ends. Two
 * LaunchedEffects drive shared state. One feeds stepped values from progressFlow into the animated
 * target. The other advances the counter and then sets the completed flag. When showLabel is set,
 * onFinished receives true after a fixed delay, and a separate composable shows a loading dialog
 * through ProgressDialogUtil.
 */
package ey.material.components.presentation.molecule

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ey.resources.ProgressDialogUtil
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Composable
fun EYArcProgressIndicator(
    progress: Float,
    percent: Int = 0,
    startAngle: Float = 270f,
    size: Dp,
    strokeWidth: Dp = Dimens.dp15,
    trackColor: Color = colorResource(id = 2131099689),
    arcColor: Color,
    endColor: Color,
    animate: Boolean,
    durationMs: Int = 1000,
    useSweepGradient: Boolean = false,
    labelStyle: TextStyle = TextStyle(color = Color.Black, fontSize = Dimens.sp18, textAlign = TextAlign.Center),
    showLabel: Boolean = false,
    onFinished: (Boolean) -> Unit = {}
) {

    // target starts at 0, so the first frame draws an empty arc; animateFloatAsState eases toward
    // each new target over durationMs, or jumps at once when animate is false.
    var target by remember { mutableFloatStateOf(0f) }
    val animatedProgress by animateFloatAsState(
        targetValue = target,
        animationSpec = if (animate) tween(durationMs) else tween(0),
        label = "Progress Animation"
    )

    var completed by remember { mutableStateOf(false) }
    var counterPercent by remember { mutableIntStateOf(0) }

    LaunchedEffect(animate, progress) {
        if (animate) {
            val step = 0.01f
            // Stepping by 0.01 with a 1 ms pause walks target upward, so a progress of 0.5 takes
            // about 51 emissions.
            progressFlow(end = progress, step = step, delayTime = 1L)
                .collect { value ->
                    target = value
                }
            // Repeated float additions can stop just short of progress, so target is set to the
            // exact value after the flow ends.
            target = progress
        } else {
            target = progress
        }
    }

    LaunchedEffect(animate, percent) {
        if (!animate || percent <= 0) {
            counterPercent = percent
        } else {
            // Integer division: durationMs 1000 and percent 40 give 25 ms per step over 41 values
            // (0..40); a percent above durationMs gives 0 ms steps.
            val intervalMs = durationMs / percent
            (0..percent).forEach { value ->
                delay(intervalMs.toLong())
                counterPercent = value
            }
        }
        // When animating, completed is held back one more full duration after the count finishes.
        if (animate) {
            val linearDuration = durationMs.toLong()
            delay(linearDuration)
        }
        completed = true
    }

    val sweepBrush = listOf(
        colorResource(id = 2131099688),
        colorResource(id = 2131099690),
        colorResource(id = 2131099691)
    )

    Box(contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(size)) {
            val strokeWidthPx = strokeWidth.toPx()
            // The arc's box is inset by half the stroke on each side so the stroke stays inside
            // the canvas: size 100 px with a 15 px stroke gives arcSize 85 and topLeft 7.5.
            val arcSize = size.toPx() - strokeWidthPx
            val center = this.center

            if (useSweepGradient) {
                val sweep = Brush.sweepGradient(colors = sweepBrush, center = center)
                drawCircle(
                    brush = sweep,
                    radius = arcSize / 2,
                    center = center,
                    style = Stroke(width = strokeWidthPx)
                )
            } else {
                // A full 360° track, drawn in the same inset box as the progress arc, sits behind
                // it.
                drawArc(
                    color = trackColor,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(strokeWidthPx / 2f, strokeWidthPx / 2f),
                    size = Size(arcSize, arcSize),
                    style = Stroke(width = strokeWidthPx)
                )
            }

            val linearBrush = Brush.linearGradient(
                colors = listOf(arcColor, endColor, arcColor),
                start = Offset(0f, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            )

            // drawArc's 0° points right and sweeps clockwise, so rotating about the centre by the
            // default 270 starts the arc at the top; a progress of 0.25 sweeps 90°.
            rotate(degrees = startAngle) {
                drawArc(
                    brush = linearBrush,
                    startAngle = 0f,
                    sweepAngle = 360f * animatedProgress,
                    useCenter = false,
                    topLeft = Offset(strokeWidthPx / 2f, strokeWidthPx / 2f),
                    size = Size(arcSize, arcSize),
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                )
            }
        }

        // The counter text stays hidden while it is 0, which includes every case where percent is
        // 0 or less.
        if (counterPercent > 0) {
            Text(text = "$counterPercent%", style = labelStyle)
        }

        if (showLabel) {
            AnimatedVisibility(
                visible = completed, enter = fadeIn(tween(durationMs), initialAlpha = 0f)
            ) {
                greenTickContent()
            }
            // Launched once; reports completion after twice the animation duration
            LaunchedEffect(Unit) {
                delay(durationMs * 2L)
                onFinished(true)
            }
        }
    }
}

// Emits values from 0 up to end in the given steps, pausing between emissions
private fun progressFlow(end: Float, step: Float, delayTime: Long): Flow<Float> = flow {
    var progress = 0f
    // Nothing is emitted when end is negative, and only 0 is emitted when end is below one step.
    while (progress <= end) {
        emit(progress)
        progress += step
        delay(delayTime)
    }
}

@Composable
fun LoadingIndicator(context: Context) {
    // This call runs again on every recomposition of this composable, each time with the same
    // fixed message.
    ProgressDialogUtil.showProgressWithMessage(context, "Loading...")
}
