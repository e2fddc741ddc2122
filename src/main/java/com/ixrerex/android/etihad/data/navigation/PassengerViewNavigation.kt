/*
 * Navigation targets that the passenger view can emit, with no extra data attached.
 */
package com.ixrerex.android.etihad.data.navigation

enum class PassengerViewNavigation : NavigationDirection {
    NAVIGATE_UP,
    NAVIGATE_EDIT_INFO,
    NAVIGATE_ADD_MEAL,
    NAVIGATE_ADD_WHEELCHAIR,
    NAVIGATE_PRIORITY_ACCESS
}
