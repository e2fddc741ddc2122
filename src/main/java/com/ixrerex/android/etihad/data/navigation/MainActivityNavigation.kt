/*
 * Three navigation values for the main activity, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class MainActivityNavigation: NavigationDirection{
    SHOW_SELECT_LOCALE_BOTTOM_SHEET,
    INITIALIZE_INTERFACE,
    SHOW_LOADER
}
