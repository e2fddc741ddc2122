/*
 * Two navigation values, DATE_SELECTED and NAVIGATE_UP, typed as NavigationDirection.
 */
package com.ixrerex.android.etihad.data.navigation

enum class BookingDatePickerNavigation : NavigationDirection {
    DATE_SELECTED, NAVIGATE_UP
}
