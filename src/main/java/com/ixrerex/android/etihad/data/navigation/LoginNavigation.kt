/*
 * Five navigation values for the login screen, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class LoginNavigation: NavigationDirection {
    NAVIGATE_UP,
    HIDE_KEYBOARD,
    NAVIGATE_RESTORE_PASSWORD,
    NAVIGATE_OTP_SCREEN,
    NAVIGATE_REGISTER
}
