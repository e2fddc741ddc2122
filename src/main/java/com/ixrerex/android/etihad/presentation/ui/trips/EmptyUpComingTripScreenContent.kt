/*
 * Wraps the empty upcoming-trips screen in a holder class. The constructor stores its inputs and
 * Content passes them on unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class EmptyUpComingTripScreenContent(
    private val resourceKit: ResourceKit,
    private val sharedPreferences: SharedPreferencesUtils,
    private val isLoggedIn: Boolean,
    private val onLogin: () -> Unit,
    private val callback: AddTripCallBack,
    private val onAdd: () -> Unit,
    private val viewModel: TripStoreViewModel
) {

    @Composable
    fun Content() {
        // The names differ at this call: onLogin becomes addNewBookingCallback and onAdd becomes
        // onRefreshAfterLogin. Keep this mapping when you add parameters.
        EmptyUpComingTripScreen(
            resourceKit = resourceKit,
            sharedPreferencesUtils = sharedPreferences,
            loggedIn = isLoggedIn,
            addNewBookingCallback = onLogin,
            addTripCallBack = callback,
            onRefreshAfterLogin = onAdd,
            viewModel = viewModel
        )
    }
}
