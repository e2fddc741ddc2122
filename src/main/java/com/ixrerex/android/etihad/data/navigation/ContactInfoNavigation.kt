/*
 * Three navigation values for the contact info screen, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class ContactInfoNavigation: NavigationDirection {
    NAVIGATE_UP, OPEN_MT_TRIPS_FRAGMENT, HIDE_KEYBOARD
}
