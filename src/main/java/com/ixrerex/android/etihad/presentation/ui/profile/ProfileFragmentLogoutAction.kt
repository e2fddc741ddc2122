/*
 * Runs the logout sequence in order. It calls the caller's onLogout first, then marks the logout
 * as manual in shared preferences and clears cached profile entries and the session. Finally it
 * sets the AppStateManager flags and reports LOGOUT_SUCCESS.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkName
import com.ey.network.AppStateManager

internal class ProfileFragmentLogoutAction(
    private val onLogout: () -> Unit,
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        onLogout()
        fragment.sharedPreferencesUtils.preferences
            .edit()
            ?.putBoolean("is_manual_logout", true)
            ?.apply()
        // Drop cached profile entries together with their counters
        val prefsEditor = fragment.sharedPreferencesUtils.preferences.edit()
        for (key in arrayOf("my_details", "profile_completion")) {
            // Each key goes with its counter, so "my_details" removes both "my_details" and
            // "my_details_count", and every removal is applied right away.
            prefsEditor.remove(key).apply()
            prefsEditor.remove(key + "_count").apply()
        }
        fragment.sessionManager.clearSession()
        AppStateManager.setActive(true)
        AppStateManager.lastError.value = true
        fragment.sendAdobeEvent(
            linkName = AdobeLinkName.LOGOUT,
            eventType = AdobeEventName.LOGOUT_SUCCESS.eventName,
        )
    }
}
