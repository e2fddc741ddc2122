/*
 * Six navigation values for the trips screen, typed as NavigationDirection so one channel can
 * carry them.
 */
package com.ixrerex.android.etihad.data.navigation

enum class MyTripsNavigation : NavigationDirection {
    OPEN_NAV_DRAWER,
    NAVIGATE_UP,
    OPEN_RETRIEVE_BOOKING_FRAGMENT,
    OPEN_TRIP_SUMMARY_FRAGMENT,
    OPEN_LOGIN_FRAGMENT,
    OPEN_NOTIFICATION_CENTER
}
