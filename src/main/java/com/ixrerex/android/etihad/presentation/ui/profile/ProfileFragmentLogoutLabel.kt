/*
 * Suspends while fetching the "logout" label into the state, and stores an empty string when the
 * label is null.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState

internal suspend fun ProfileFragment.loadLogoutLabel(logoutState: MutableState<String>) {
    val label = resourceKit.getLabel("logout")
    logoutState.value = label ?: ""
}
