/*
 * Trip summary commands. Unlike TripOptionsNavigation, OPEN_WEB_VIEW here carries no title or URL.
 */
package com.ixrerex.android.etihad.data.navigation

enum class TripSummaryNavigation : NavigationDirection {
    NAVIGATE_UP,
    OPEN_WEB_VIEW
}
