/*
 * The two outcomes of a rate-the-app prompt: dismiss it or rate.
 */
package com.ixrerex.android.etihad.data.navigation

enum class RateAppNavigation : NavigationDirection {
    NAVIGATE_DISMISS,
    NAVIGATE_RATE_APP,
}
