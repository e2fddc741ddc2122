/*
 * Reads the login activity result. It sets the logged-in state and calls the success callback only
 * when the result is OK and the intent reports a successful login.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

internal class LoginResultHandler(
    private val loggedInState: MutableState<Boolean>,
    private val onLoginSuccess: () -> Unit
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // If the data is null or the extra is missing, the result counts as not logged in.
        val isLoggedIn = result.data?.getBooleanExtra("login_status", false) == true
        if (isLoggedIn) {
            loggedInState.value = true
            onLoginSuccess()
        }
    }
}
