/*
 * Three navigation values for the home screen, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class HomeNavigation : NavigationDirection {
    OPEN_NAV_DRAWER, OPEN_RETRIEVE_BOOKING_FRAGMENT, OPEN_NOTIFICATION_CENTER
}
