/*
 * Shows a timed, fading message bar whose icon and background color are chosen from enum values,
 * and then reports its dismissal to the caller. A launched effect drives one shared visibility
 * flag. It turns the flag on, waits for the chosen duration, turns it off, waits for the fade to
 * finish, and then calls onDismiss. AnimatedVisibility reads the same flag to fade the bar in and
 * out. Inside the bar, a row holds an optional left icon, the message, and either a trailing icon
 * or a clickable action label.
 */
package ey.material.components.presentation.molecule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import ey.material.components.R
import ey.material.components.ui.theme.Dimens
import kotlinx.coroutines.delay

@Composable
fun EySnackBar(
    message: String,
    type: EySnackbarType,
    duration: EySnackbarDuration = EySnackbarDuration.THREE_SECOND,
    modifier: Modifier,
    hasLeftIcon: Boolean = true,
    leftIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    actionLabel: String? = null,
    actionColor: Color = Color.White,
    onAction: (() -> Unit)? = null,
    autoDismiss: Boolean,
    onDismiss: () -> Unit,
    color: EyBackgroundColor = EyBackgroundColor.DEFAULT_SNACK_BG_COLOR
) {
    // The flag's starting value is taken from autoDismiss only on first composition, because
    // remember has no key. Later changes reach it only through the effect below.
    val visibleState = remember { mutableStateOf(autoDismiss) }

    // Because of these keys, a change to autoDismiss or duration cancels any pending delay and
    // starts the timer again from zero.
    LaunchedEffect(autoDismiss, duration) {
        if (autoDismiss) {
            visibleState.value = true
            // With INFINITE the bar stays up, and onDismiss is never called from here.
            if (duration != EySnackbarDuration.INFINITE) {
                delay(duration.millis)
                visibleState.value = false
                // This 300 ms matches the fadeOut tween. So onDismiss runs only after the fade has
                // finished, about duration.millis + 300 ms after start.
                delay(300) // wait for exit animation
                onDismiss()
            }
        }
    }

    AnimatedVisibility(
        visible = visibleState.value,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // Content is drawn only while autoDismiss is true, so a false value shows nothing even if
        // the flag is still true.
        if (autoDismiss) {
            // The when has no else branch, so adding a new EySnackbarType will not compile until
            // it gets a mapping here.
            val (iconRes, iconDescription) = when (type) {
                EySnackbarType.ERROR -> Pair(R.drawable.sad_face, "Error Icon")
                EySnackbarType.SUCCESS -> Pair(R.drawable.happy_face, "Success Icon")
                EySnackbarType.INFO -> Pair(R.drawable.info, "Info Icon")
                EySnackbarType.ONLINE -> Pair(R.drawable.online, "Online Icon")
                EySnackbarType.OFFLINE -> Pair(R.drawable.offline, "Offline Icon")

            }
            val backgroundColor = colorResource(
                when (color) {
                    EyBackgroundColor.DEFAULT_SNACK_BG_COLOR -> R.color.snack_bg_color
                    EyBackgroundColor.SPECIFIC_SNACK_BG_COLOR -> R.color.snack_bg_color3
                    EyBackgroundColor.PROFILE_SNACK_BG_COLOR -> R.color.snack_bg_color2
                }
            )

            // This is used only when hasLeftIcon is true and no leftIcon is supplied.
            val defaultLeftIcon: @Composable () -> Unit = {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = iconDescription,
                    modifier = Modifier.size(Dimens.dp16)
                )
            }

            Box {
                // The caller's modifier comes first. The outer dp16 padding acts as a margin
                // outside the rounded background, and the dp20 padding sits inside it.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(Dimens.dp16)
                        .background(backgroundColor, RoundedCornerShape(Dimens.dp12))
                        .padding(Dimens.dp20),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // When hasLeftIcon is false, no left icon is shown, even one passed in as
                    // leftIcon.
                    if (hasLeftIcon) {
                        (leftIcon ?: defaultLeftIcon).invoke()
                        Spacer(Modifier.width(Dimens.dp8))
                    }

                    // Weight 1f lets the message take the leftover width, which pushes any
                    // trailing element to the end.
                    Text(
                        text = message,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = Dimens.snackMessageTextSize,
                        fontWeight = FontWeight.SemiBold
                    )

                    // A trailing icon takes precedence: if both it and actionLabel are given, the
                    // label is not shown.
                    if (trailingIcon != null) {
                        Spacer(Modifier.width(Dimens.dp8))
                        trailingIcon()
                    } else if (actionLabel != null) {
                        Spacer(Modifier.width(Dimens.dp8))
                        Text(
                            text = actionLabel,
                            modifier = Modifier.clickable { onAction?.invoke() },
                            color = actionColor,
                            fontSize = Dimens.snackActionTextSize,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
