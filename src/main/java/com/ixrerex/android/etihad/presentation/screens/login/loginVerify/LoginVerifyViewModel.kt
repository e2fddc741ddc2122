/*
 * Holds the state for the login verification screen and sends a request that attaches a loyalty
 * profile built from the guest number, password and one-time code. The fragment fills guestNumber
 * and guestPassword from its arguments. onVerifyClicked feeds the repository's result into
 * verifyResult, which the fragment observes. Back clicks become NAVIGATE_UP navigation events.
 */
package com.ixrerex.android.etihad.presentation.screens.login.loginVerify

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AttachLoyaltyProfileRequestBody
import com.ixrerex.android.etihad.data.network.openapimodels.Problem
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch

class LoginVerifyViewModel(
    stringProvider: StringProvider,
    val tokenRepository: TokenRepository,
    val loyaltyStorage: LoyaltyStorage,
    val countryProvider: CountryProvider,
    val loginRepository: LoyaltyRepository
) : BaseViewModel<BackNavigation>() {
    /**
     * A MediatorLiveData is used so the LiveData returned by the repository can be attached as a
     * source, with each emission wrapped in a new Event.
     */
    var verifyResult: MediatorLiveData<Event<NetResult<*>>> = MediatorLiveData()
    val verifying = androidx.databinding.ObservableBoolean(false)
    var canVerify = true
    val password =  ObservableField<String>("")

    /**
     * These strings are resolved once, when the view model is constructed.
     */
    val passwordPlaceholder = stringProvider.getLocaleString(R.string.login_screen_password_placeholder)
    val loginButtonText = stringProvider.getLocaleString(R.string.login_screen_button_login)
    val instructionsText = stringProvider.getLocaleString(R.string.login_otp_instructions)

    var otp = ""
    var guestNumber = ""
    var guestPassword = ""

    init {
        // Sets the toolbar title and a back action, whose clicks arrive in onBackClicked.
        toolbarHelper.title.set(
            stringProvider.getLocaleString(
                R.string.login_verify_screen_toolbar_title
            )
        )
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        // The fragment turns this into navigateBack through directionEvents.
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun onVerifyClicked() {
        viewModelScope.launch {
            // The request is sent only once
            if (canVerify) {
                // viewModelScope runs on the main thread, so this check and reset cannot
                // interleave with a second click.
                canVerify = false
                viewModelScope.launch {
                    // otp is read at click time and is still an empty string if nothing has
                    // assigned it.
                    val body = AttachLoyaltyProfileRequestBody(guestNumber, guestPassword, otp)
                    val resultSource = loginRepository.postLoyalty(body)
                    // Each value the repository source emits replaces verifyResult's value,
                    // including intermediate Loading states.
                    verifyResult.addSource(resultSource) { verifyResult.value = Event(it) }
                }
            }
        }
    }
}
