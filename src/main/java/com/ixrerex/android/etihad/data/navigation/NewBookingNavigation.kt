/*
 * Serializable navigation command from the new-booking screen, made of a Direction and a booking
 * URL that defaults to empty when a direction needs none.
 */
package com.ixrerex.android.etihad.data.navigation

import java.io.Serializable

data class NewBookingNavigation(
    val direction: Direction,
    val bookingUrl: String = "",
) : Serializable, NavigationDirection {
    enum class Direction {
        OPEN_NAV_DRAWER,
        OPEN_DATE_PICKER,
        OPEN_ORIGIN_PICKER,
        OPEN_DESTINATION_PICKER,
        OPEN_SEARCH_BOOKING,
        OPEN_SELECT_PASSENGERS,
        OPEN_SELECT_CLASS_OF_SERVICE,
        OPEN_VOICE_SEARCH_BOTTOM_SHEET,
        NAVIGATE_UP,
        OPEN_NOTIFICATION_CENTER,
        HIDE_KEYBOARD,
    }
}
