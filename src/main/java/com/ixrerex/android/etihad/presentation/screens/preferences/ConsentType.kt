/*
 * Consent profile type strings; the preferences screen edits the EY profile, or a DEFAULT one when
 * it is the only profile.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

enum class ConsentType(val value: String) {
    DEFAULT("default"),
    EY("EY"),
    EYG("EYG")
}
