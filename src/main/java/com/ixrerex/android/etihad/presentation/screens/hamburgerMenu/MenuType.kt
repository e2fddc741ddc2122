/*
 * Names the menu entries; the inner list adapter passes the tapped entry's value to its click
 * listener.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu

enum class MenuType {
    EXCESS_BAGGAGE,
    WAY_FINDER,
    TALK_TO_US,
    ABOUT_US,
    RATE_US,
    PREFERENCE_PAGE,
    LANGUAGE,
    FAQ,
    TERMS_CONDITIONS,
    PRIVACY_POLICY,
}
