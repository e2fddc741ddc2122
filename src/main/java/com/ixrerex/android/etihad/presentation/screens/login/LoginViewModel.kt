/*
 * Backs the login screen with localized labels, the typed email and password with their error
 * strings, and the login button's enabled flag. onLoginClicked sends the credentials through the
 * loyalty repository in viewModelScope. It maps the result to navigation (up on success, to the
 * OTP screen when one is required) or to errorEvent. Results and button taps are logged through
 * trackAnalyticsEvent, which also registers the device with Campaign Classic after a successful
 * login.
 */
package com.ixrerex.android.etihad.presentation.screens.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.CampaignClassic
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.LoginNavigation
import com.ixrerex.android.etihad.data.network.ErrorType
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.AttachLoyaltyProfileRequestBody
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loyaltyStorage: LoyaltyStorage,
    private val tokenRepository: TokenRepository,
    private val loginRepository: LoyaltyRepository,
    val stringProvider: StringProvider,
    private val countryProvider: CountryProvider,
) : BaseViewModel<LoginNavigation>() {

    // Its JVM setter is renamed: setLoading is BaseViewModel's loading switch.
    @set:JvmName("setIsLoading")
    var isLoading = false
    var isNavigating = false
    /**
     * Each error is wrapped in a new Event before being set, so observers get one object per
     * failure; setValue is allowed here because viewModelScope runs on the main dispatcher.
     */
    var errorEvent: MutableLiveData<Event<NetResult.Error>> = MutableLiveData()

    val loginButtonEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Labels are resolved once, when the view model is built, through stringProvider's locale
     * lookup.
     */
    val emailPlaceholder = stringProvider.getLocaleString(R.string.login_screen_email_placeholder)
    val passwordPlaceholder = stringProvider.getLocaleString(R.string.login_screen_password_placeholder)
    val loginButtonText = stringProvider.getLocaleString(R.string.login_screen_button_login)
    val forgotPasswordText = stringProvider.getLocaleString(R.string.actions_forgot_password)
    val dontHaveAccountText = stringProvider.getLocaleString(R.string.login_screen_button_dont_have_account)
    val createAccountText = stringProvider.getLocaleString(R.string.login_screen_create_account_button)

    val emailText = ObservableField("")
    val passwordText = ObservableField("")

    /**
     * These are plain fields, not observables, so whoever edits them must call
     * updateLoginButtonState for the button to follow.
     */
    var email = ""
    var password = ""

    var emailError = ""
    var passwordError = ""

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.login_screen_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE
    }

    override fun onCloseClicked() = postNavigation(LoginNavigation.NAVIGATE_UP)

    fun updateLoginButtonState() {
        val newValue = emailError.isEmpty() &&
                passwordError.isEmpty() &&
                email.isNotEmpty() &&
                password.isNotEmpty()
        loginButtonEnabled.set(newValue)
    }

    /**
     * Loading is switched on before the request and off after whichever branch ran, so navigation
     * is posted while loading is still on.
     */
    fun onLoginClicked() {
        viewModelScope.launch {
            setLoading(true)
            val response = loginRepository.loginUser(AttachLoyaltyProfileRequestBody(email, password))
            // Any NetResult variant other than Success, Failure or NetworkError is ignored apart
            // from clearing loading.
            when (response) {
                is NetResult.Success -> {
                    trackAnalyticsEvent(LoyaltyAnalyticsEvent.LoginSuccess)
                    postNavigation(LoginNavigation.NAVIGATE_UP)
                }
                is NetResult.Error.Failure -> {
                    // A Failure splits three ways: with no error body it logs LoginFailure and
                    // shows the error; an OtpRequired problem goes to the OTP screen with no error
                    // and no analytics; any other problem shows the error without logging
                    // LoginFailure.
                    val error = response.errorResponse
                    if (error == null) {
                        trackAnalyticsEvent(LoyaltyAnalyticsEvent.LoginFailure)
                        errorEvent.setValue(Event(response))
                    } else if (ErrorType.fromProblem(error) == ErrorType.OtpRequired) {
                        postNavigation(LoginNavigation.NAVIGATE_OTP_SCREEN)

                    } else {
                        errorEvent.setValue(Event(response))
                    }
                }
                is NetResult.Error.NetworkError -> {
                    trackAnalyticsEvent(LoyaltyAnalyticsEvent.InternetConnectionError)
                    errorEvent.setValue(Event(response))
                }
                else -> Unit
            }
            setLoading(false)
        }
    }

    /**
     * Both taps are kept as lambda properties, and each logs a WEB page-type event before posting
     * its navigation.
     */
    val onForgotPasswordClicked = {
        trackAnalyticsEvent(LoyaltyAnalyticsEvent.RestorePassword)
        postNavigation(LoginNavigation.NAVIGATE_RESTORE_PASSWORD)
    }

    val onRegisterAccountClicked = {
        trackAnalyticsEvent(LoyaltyAnalyticsEvent.RegisterAccount)
        postNavigation(LoginNavigation.NAVIGATE_REGISTER)
    }

    /**
     * Builds one AnalyticsTask per event with the builder's setters and sends it through
     * trackAction; only LoginSuccess also calls Campaign Classic.
     */
    private fun trackAnalyticsEvent(event: LoyaltyAnalyticsEvent) {
        when (event) {
            LoyaltyAnalyticsEvent.LoginSuccess -> {
                // The success event marks the user as logged in and takes the tier from the stored
                // loyalty profile; a missing profile gives a null tier.
                AnalyticsTask.Builder()
                    .setPageType(AnalyticsTask.PageType.APP)
                    .setFlowType(AnalyticsTask.FlowType.PROFILE)
                    .setLoggedIn(true)
                    .setTierLevel(loyaltyStorage.getLoyaltyProfile()?.tier)
                    .apply { loginSuccess = "1" }
                    .build()
                    .trackAction(AnalyticsTask.Action.LOGIN_ACTION)
                // Registers the device UUID with Campaign Classic under the profile's card number
                // and passes the country code as an extra parameter; the empty callback drops the
                // registration result.
                CampaignClassic.registerDevice(
                    tokenRepository.getDeviceUuid(),
                    loyaltyStorage.getLoyaltyProfile()?.cardNumber,
                    mapOf("country" to countryProvider.getCountryCode()),
                    { },
                )
            }

            // The failure and connection-error events carry an ErrorMessage and use the ERROR
            // action; only the failure sets loginFailure.
            LoyaltyAnalyticsEvent.LoginFailure -> AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.APP)
                .setFlowType(AnalyticsTask.FlowType.PROFILE)
                .apply { loginFailure = "1" }
                .setErrorMessage(AnalyticsTask.ErrorMessage.LOGIN_FAILURE)
                .build()
                .trackAction(AnalyticsTask.Action.ERROR)

            LoyaltyAnalyticsEvent.InternetConnectionError -> AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.APP)
                .setFlowType(AnalyticsTask.FlowType.PROFILE)
                .setErrorMessage(AnalyticsTask.ErrorMessage.INTERNET_CONNECTION_ERROR)
                .build()
                .trackAction(AnalyticsTask.Action.ERROR)

            // The register and restore-password events explicitly mark the user as logged out with
            // no tier.
            LoyaltyAnalyticsEvent.RegisterAccount -> AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.WEB)
                .setFlowType(AnalyticsTask.FlowType.PROFILE)
                .setLoggedIn(false)
                .setTierLevel(null)
                .build()
                .trackAction(AnalyticsTask.Action.REGISTER_ACTION)

            LoyaltyAnalyticsEvent.RestorePassword -> AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.WEB)
                .setFlowType(AnalyticsTask.FlowType.BOOKING)
                .setLoggedIn(false)
                .setTierLevel(null)
                .build()
                .trackAction(AnalyticsTask.Action.RESTORE_PASSWORD_ACTION)
        }
    }

    /**
     * Private to this view model: each entry needs a matching branch in trackAnalyticsEvent to be
     * logged.
     */
    private enum class LoyaltyAnalyticsEvent {

        LoginSuccess,

        LoginFailure,

        InternetConnectionError,

        RegisterAccount,

        RestorePassword,
    }
}
