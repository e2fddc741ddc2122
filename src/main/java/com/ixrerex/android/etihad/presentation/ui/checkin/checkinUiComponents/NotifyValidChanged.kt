package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

/**
 * Reports validity as !disabled. Its body contains no suspending call.
 */
internal suspend fun notifyValidChanged(
    onValidChanged: (Boolean) -> Unit,
    disabled: Boolean
) {
    onValidChanged(!disabled)
}
