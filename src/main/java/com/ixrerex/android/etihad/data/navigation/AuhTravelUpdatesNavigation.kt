/*
 * Navigation event for travel updates; url and title default to empty strings, so NAVIGATE_UP
 * needs only the direction.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

data class AuhTravelUpdatesNavigation(val direction: Direction, val url: String = "", val title: String = "") :
    Serializable, NavigationDirection {
    enum class Direction {
        OPEN_WEB_VIEW, NAVIGATE_UP
    }
}
