/*
 * Navigation event for the side menu; socialUrl defaults to empty, and data-class equality
 * compares both direction and URL.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

data class HamburgerMenuNavigation(val direction: Direction, val socialUrl: String = "") :
    Serializable, NavigationDirection {
    enum class Direction {
        NAVIGATE_UP,
        CONFIRM_LOGOUT,
        LOGOUT_SUCCESS,
        LOGIN,
        SOCIAL_CLICK
    }
}
