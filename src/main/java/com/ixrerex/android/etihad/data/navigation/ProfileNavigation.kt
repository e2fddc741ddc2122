/*
 * Navigation commands the profile screen emits, with no data attached.
 */
package com.ixrerex.android.etihad.data.navigation

enum class ProfileNavigation : NavigationDirection {
    OPEN_NAV_DRAWER,
    NAVIGATE_UP,
    SIGN_IN,
    REGISTER,
    OPEN_NOTIFICATION_CENTER,
}
