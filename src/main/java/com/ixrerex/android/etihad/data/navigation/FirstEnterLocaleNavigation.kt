/*
 * Three navigation values for closing, skipping or confirming the language bottom sheet.
 */
package com.ixrerex.android.etihad.data.navigation

enum class FirstEnterLocaleNavigation: NavigationDirection {
    CLOSE_LANGUAGE_BOTTOM_SHEET,
    SKIP_LANGUAGE_BOTTOM_SHEET,
    CONFIRM_LANGUAGE_BOTTOM_SHEET
}
