/*
 * Single navigation value for closing the login prompt.
 */
package com.ixrerex.android.etihad.data.navigation

enum class LoginPromptNavigation: NavigationDirection {
    CLOSE
}
