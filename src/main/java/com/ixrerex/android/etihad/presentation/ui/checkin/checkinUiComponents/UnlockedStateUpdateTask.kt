/*
 * Suspend function object reporting !isLocked through onUnlockedChange; it never suspends itself.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal class UnlockedStateUpdateTask(
    private val onUnlockedChange: (Boolean) -> Unit,
    private val isLocked: Boolean,
) {
    suspend operator fun invoke() {
        onUnlockedChange(!isLocked)
    }

}
