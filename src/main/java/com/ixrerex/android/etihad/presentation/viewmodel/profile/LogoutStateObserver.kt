/*
 * Marks the app state inactive when told the user has logged out; a false value does nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.network.AppStateManager

internal object LogoutStateObserver : (Boolean) -> Unit {
    override fun invoke(isLoggedOut: Boolean) {
        if (isLoggedOut) {
            AppStateManager.setActive(false)
        }
    }
}
