/*
 * Mirror of the stage-one check with selected negated. On a match it also raises pendingState,
 * then waits two seconds and runs the three callbacks in order.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun loungeAccessStageTwo(
    flagState: MutableState<Boolean>,
    itemsState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
) {
    val flag = getFlagState(flagState)
    val toggle = getToggleState(itemsState)
    val selected = getBooleanState(selectedState)

    if (flag && toggle && !selected) {
        // Set before the delay so observers see the pending state during the wait. Nothing here
        // clears it afterwards.
        pendingState.value = true
        delay(2000L)
        onFirst()
        onSecond()
        onThird()
    } else if ((flagState.value && !toggle && !selected) || (toggle && !flagState.value)) {
        pendingState.value = true
        delay(2000L)
        onFirst()
        onSecond()
        onThird()
    }
}
