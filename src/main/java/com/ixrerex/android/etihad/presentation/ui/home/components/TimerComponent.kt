/*
 * Counts down from totalSeconds once a second and passes the remaining time, formatted as days,
 * hours, minutes and seconds, to content on each recomposition.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
fun TimerComponent(totalSeconds: Long, content: @Composable (String) -> Unit) {
    // Remembered without a key, so a later change to totalSeconds does not restart the count.
    val secondsState = remember { mutableLongStateOf(totalSeconds) }
    val isRunning = remember { mutableStateOf(true) }

    LaunchedEffect(isRunning.value) {
        if (secondsState.longValue <= 0L) {
            isRunning.value = false
        }
        // Each pass waits about a second, then decrements, until zero is reached.
        while (secondsState.longValue > 0 && isRunning.value) {
            delay(1000L)
            secondsState.longValue--
        }
    }

    // Format the remaining time as DD:HH:MM:SS
    val days = (secondsState.longValue / 86400)
    val hours = (secondsState.longValue % 86400) / 3600
    val minutes = (secondsState.longValue % 3600) / 60
    val seconds = secondsState.longValue % 60

    // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, shown as 01:01:01:01.
    // Days can run past two digits.
    val formattedTime = String.format(
        "%02d:%02d:%02d:%02d",
        days,
        hours,
        minutes,
        seconds,
        Locale.getDefault()
    )
    content(formattedTime)
}
