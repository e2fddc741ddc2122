/*
 * Single-value navigation event for going back, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class BackNavigation: NavigationDirection {
    NAVIGATE_UP

}
