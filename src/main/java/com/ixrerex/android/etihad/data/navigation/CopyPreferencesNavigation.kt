/*
 * Three navigation values for copying preferences, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class CopyPreferencesNavigation: NavigationDirection {
    NAVIGATE_UP, TERMS_CONDITIONS, PREFERENCE_PAGE
}
