/*
 * Starts the trips login flow. It first reports a login tap to analytics, then builds a login
 * intent for the saved country and launches it through the activity-result launcher that the
 * caller supplies.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class LoginAction(
    private val viewModel: TripStoreViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {

    override fun invoke() {
        val adobeModel = AdobeTrackActionModel(
            linkName = AdobeLinkName.LOGIN.value
        )
        // The analytics event is sent before the intent is built, so it is recorded even when no
        // intent is launched.
        viewModel.sendAdobeAnalytics(adobeModel, false, null, null)

        val loginType = LoginUtils.LoginFlow.TRIPS
        val currentCountry = viewModel.sharedPreferencesUtils.getCountry()

        // If getLoginIntent returns null, nothing is launched and the tap has no effect beyond the
        // analytics event.
        LoginUtils.getLoginIntent(
            context = context,
            resourceKit = viewModel.resourceKit,
            loginType = loginType,
            countryCode = currentCountry
        )?.let(launcher::launch)
    }
}
