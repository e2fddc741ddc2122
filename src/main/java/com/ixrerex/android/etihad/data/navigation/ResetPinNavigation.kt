/*
 * Actions the reset-PIN flow emits, including hiding the keyboard and a no-log-out alert.
 */
package com.ixrerex.android.etihad.data.navigation

enum class ResetPinNavigation : NavigationDirection {
    ACTION_BACK,
    ACTION_RESET_PIN,
    ACTION_CONTINUE_AS_GUEST,
    HIDE_KEYBOARD,
    ACTION_FORGOT_PASSWORD,
    NO_LOG_OUT_ALERT
}
