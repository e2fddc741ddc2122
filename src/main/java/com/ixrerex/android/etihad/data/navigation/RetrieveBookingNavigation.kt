/*
 * Commands from the retrieve-booking screen: go back, or hide the keyboard.
 */
package com.ixrerex.android.etihad.data.navigation

enum class RetrieveBookingNavigation : NavigationDirection {
    NAVIGATE_UP,
    HIDE_KEYBOARD
}
