/*
 * Two navigation values: go back, or go to settings.
 */
package com.ixrerex.android.etihad.data.navigation

enum class FirstEnterManageNotificationsNavigation: NavigationDirection {
    NAVIGATE_UP,
    NAVIGATE_TO_SETTINGS
}
