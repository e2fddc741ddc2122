/*
 * Shows a countdown in minutes and seconds that starts from the given number of minutes and calls
 * onTimerFinished when it reaches zero. An Android CountDownTimer updates the remembered timeLeft
 * state once a second, which recomposes the label. Changing effectKey cancels the running timer
 * and restarts it from the full duration, and leaving composition cancels it.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.os.CountDownTimer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography
import java.util.Locale

@Composable
fun OTPTimer(
    minutes: Int,
    onTimerFinished: () -> Unit,
    effectKey: Int,
    formatTime: (String) -> String,
    isDark: Boolean,
) {
    // Remaining time in milliseconds; a value of 2 minutes starts at 120000.
    var timeLeft by remember { mutableStateOf(minutes * 60 * 1000L) }
    var isRunning by remember { mutableStateOf(false) }
    var timer by remember { mutableStateOf<CountDownTimer?>(null) }
    // Keeps the latest onTimerFinished, so a timer created during an earlier composition still
    // calls the current callback.
    val currentFinished by rememberUpdatedState(onTimerFinished)

    LaunchedEffect(key1 = effectKey) {
        // Cancelling first ensures only one timer writes into timeLeft after a restart.
        timer?.cancel()
        val totalMillis = minutes * 60 * 1000L
        timeLeft = totalMillis
        timer =
            object : CountDownTimer(timeLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    timeLeft = millisUntilFinished
                }

                override fun onFinish() {
                    // The callback runs before the display is forced to 0:00 and the running flag
                    // is cleared.
                    currentFinished()
                    timeLeft = 0L
                    isRunning = false
                }
            }
        timer?.start()
        isRunning = true
    }

    // Keyed on Unit, so this cancellation runs only when OTPTimer leaves composition, not on
    // restarts.
    DisposableEffect(Unit) {
        onDispose {
            timer?.cancel()
        }
    }

    // Integer division truncates. For example, 125000 ms is 125 s, which gives minutes 2 and
    // seconds 5, shown as " 2:05" before formatTime is applied. Locale.ROOT keeps the digits
    // independent of the device locale.
    val minutesLeft = (timeLeft / 1000) / 60
    val secondsLeft = (timeLeft / 1000) % 60

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FormText(
            modifier = Modifier,
            text =
                TextType.PlainText(
                    formatTime(
                        "%2d:%02d"
                            .format(Locale.ROOT, minutesLeft, secondsLeft),
                    ),
                ),
            color =
                if (isDark) {
                    colorResource(id = R.color.Brand_600)
                } else {
                    colorResource(id = R.color.Text_Link)
                },
            textAlign = TextAlign.Center,
            style =
                typography.bodySmall.copy(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.Bold,
                ),
        )
    }
}
