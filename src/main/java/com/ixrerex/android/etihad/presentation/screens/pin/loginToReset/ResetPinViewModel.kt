/*
 * Backs the reset-PIN screen, which offers two paths. Continuing as a guest logs the member out,
 * registers the device again with Campaign Classic and clears the login flag and stored PIN. It
 * then posts a navigation event, or an alert if logout failed. Resetting the PIN starts a logout
 * and posts the guest number and password to attach a loyalty profile. That result is exposed
 * through resultLiveData. The continue button's state comes from the plain credential fields
 * through updateContinueEnabled.
 */
package com.ixrerex.android.etihad.presentation.screens.pin.loginToReset

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.CampaignClassic
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ResetPinNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AttachLoyaltyProfileRequestBody
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeFragment
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch

class ResetPinViewModel(
    val appPersistedStorage: AppPersistedStorage,
    private val loginRepository: LoyaltyRepository,
    val stringProvider: StringProvider,
    private val loyaltyRepository: LoyaltyRepository,
    val loyaltyStorage: LoyaltyStorage,
    itineraryRepository: ItineraryRepository,
    private val tokenRepository: TokenRepository,
    notificationManager: NotificationManagerCompat,
    private val countryProvider: CountryProvider
):BaseViewModel<ResetPinNavigation>() {

    /**
     * Shows a back arrow in the toolbar; tapping it reaches onBackClicked, which posts
     * ACTION_BACK.
     */
    init {
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }
    override fun onBackClicked() {
        postNavigation(ResetPinNavigation.ACTION_BACK)
    }

    /**
     * The button is enabled only when both login fields are empty and both guest fields are
     * filled. For example, with guestNumber "123", guestPassword "x" and no email, it is true.
     * Typing any email makes it false.
     */
    fun updateContinueEnabled() {
        continueEnabled.set(loginEmail.isEmpty() && loginPassword.isEmpty() && guestNumber.isNotEmpty() && guestPassword.isNotEmpty())
    }


    /**
     * Each result that postLoyalty emits is re-posted here wrapped in an Event.
     */
    var resultLiveData = MediatorLiveData<Event<NetResult<*>>>()
    // Its JVM setter is renamed: setLoading is BaseViewModel's loading switch.
    @set:JvmName("setIsLoading")
    var isLoading: Boolean = false

    //Guest
    var guestNumber = ""
    /**
     * These are plain vars that nothing observes, so callers must call updateContinueEnabled after
     * changing them.
     */
    var guestPassword = ""

    val continueEnabled = ObservableBoolean(false)

    val emailPlaceholder = stringProvider.getLocaleString(R.string.login_screen_email_placeholder)
    val passwordPlaceholder =
        stringProvider.getLocaleString(R.string.login_screen_password_placeholder)
    val forgotPasswordLabel = stringProvider.getLocaleString(R.string.actions_forgot_password)
    val emailField = ObservableField<String>()
    val continueAsGuestLabel = stringProvider.getLocaleString(R.string.reset_pin_continue_as_guest)

    val guestNumberField = ObservableField("")
    val guestPasswordField = ObservableField("")

    var isLoggedOut = false
    var loginEmail = ""
    var loginPassword = ""

    /**
     * On a successful logout it tracks the logout action, registers the device again using its
     * UUID, Firebase token and country code, and clears the session. A failed logout does nothing.
     */
    private fun logout() {
        viewModelScope.launch {
            val isLoggedOut = loyaltyRepository.logout()
            if (isLoggedOut) {
                val analyticsBuilder = AnalyticsTask.Builder()
                analyticsBuilder.setPageType(AnalyticsTask.PageType.APP)
                analyticsBuilder.setFlowType(AnalyticsTask.FlowType.PROFILE)
                analyticsBuilder.build().trackAction(AnalyticsTask.Action.LOGOUT_ACTION)

                CampaignClassic.registerDevice(
                    tokenRepository.getDeviceUuid(),
                    tokenRepository.getFirebaseToken(),
                    mapOf("country" to countryProvider.getCountryCode())
                )
                appPersistedStorage.loggedIn = false
                appPersistedStorage.applicationPinCode = ""
                // Resets PinCodeFragment's static flags, so the PIN step is no longer treated as
                // passed or already navigated.
                PinCodeFragment.pinSucceeded = false
                PinCodeFragment.successNavigated = false
            }
        }
    }

    /**
     * Follows the same session-clearing steps as logout, without analytics, and then navigates to
     * the guest flow. If logout returns false, it posts NO_LOG_OUT_ALERT instead.
     */
    fun onContinueAsGuest() {
        viewModelScope.launch {
            val isLoggedOut = loginRepository.logout()
            if (isLoggedOut) {
                CampaignClassic.registerDevice(
                    tokenRepository.getDeviceUuid(),
                    tokenRepository.getFirebaseToken(),
                    mapOf("country" to countryProvider.getCountryCode())
                )

                appPersistedStorage.loggedIn = false
                appPersistedStorage.applicationPinCode = ""
                PinCodeFragment.pinSucceeded = false
                PinCodeFragment.successNavigated = false
                postNavigation(ResetPinNavigation.ACTION_CONTINUE_AS_GUEST)
            } else {
                postNavigation(ResetPinNavigation.NO_LOG_OUT_ALERT)
            }
        }
    }

    fun onResetPinClicked() {
        viewModelScope.launch {
            // logout launches its own coroutine and returns at once, so the request below does not
            // wait for logout to finish.
            logout()
            val loginRequestBody = AttachLoyaltyProfileRequestBody(
                guestNumber,
                guestPassword
            )

            val result = loginRepository.postLoyalty(loginRequestBody)

            // Adds the new source on every click, and forwards each of its values into
            // resultLiveData as an Event.
            resultLiveData.addSource(result) {
                resultLiveData.value = Event(it)
            }
        }
    }
}
