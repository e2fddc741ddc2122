/*
 * Suspends for two seconds, then runs onFirst, onSecond and onThird in that order, but only when
 * the three states match one of the combinations below.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun loungeAccessStageOne(
    flagState: MutableState<Boolean>,
    itemsState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
) {
    val flag = getFlagState(flagState)
    val toggle = getToggleState(itemsState)
    val selected = getBooleanState(selectedState)

    // The second branch reads flagState.value directly. When toggle is true and flagState is
    // false, that branch fires whatever selected holds.
    if (flag && toggle && selected) {
        delay(2000L)
        onFirst()
        onSecond()
        onThird()
    } else if ((flagState.value && !toggle && selected) || (toggle && !flagState.value)) {
        delay(2000L)
        onFirst()
        onSecond()
        onThird()
    }
}
