/*
 * Commands from booking search: go back, apply the search, or clear it.
 */
package com.ixrerex.android.etihad.data.navigation

enum class SearchBookingNavigation : NavigationDirection {
    NAVIGATE_UP,
    NAVIGATE_APPLY,
    NAVIGATE_CLEAR,
}
