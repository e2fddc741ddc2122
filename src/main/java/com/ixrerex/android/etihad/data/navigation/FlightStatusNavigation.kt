/*
 * Navigation event for flight status; bookingUrl defaults to an empty string, so a direction can
 * be sent without a URL.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

/**
 * As a data class, two events with the same direction and URL are equal.
 */
data class FlightStatusNavigation(val direction: Direction, val bookingUrl: String = "") : Serializable,
    NavigationDirection {
    enum class Direction {
        OPEN_NAV_DRAWER,
        OPEN_ORIGIN_PICKER,
        OPEN_DESTINATION_PICKER,
        OPEN_WEB_VIEW,
        HIDE_KEYBOARD,
        NAVIGATE_UP,
        OPEN_NOTIFICATION_CENTER
    }
}
