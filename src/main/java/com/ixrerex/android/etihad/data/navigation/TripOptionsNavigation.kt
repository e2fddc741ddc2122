/*
 * Serializable trip-options command. Title and url default to empty, so NAVIGATE_UP can be built
 * from the direction alone.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

data class TripOptionsNavigation(
    val direction: Direction,
    val title: String = "",
    val url: String = ""
) : Serializable, NavigationDirection {
    enum class Direction {
        NAVIGATE_UP,
        OPEN_WEB_VIEW
    }
}
