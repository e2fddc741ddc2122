/*
 * Runs the sign-in screen by watching a WebView for an authorization-code redirect and trading
 * that code for tokens through LoginViewModel. Three StateFlows on the view model are collected in
 * parallel, and each step starts the next one. A successful Okta token result requests a session
 * token. The stored session token starts profile retrieval. Profile completion can return a result
 * to the caller. Which screen follows is decided by loginFlow, read from the launching intent, and
 * errors on either token step log the user out and close the screen.
 */
package com.ixrerex.android.etihad.presentation.ui.login

import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeFlowType
import com.ey.base.webview.WebViewClientDelegate
import com.ey.common.LogoutUtil
import com.ey.model.api.Resource
import com.ey.model.resource.LoginAuth
import com.ey.model.session.SessionTokenResponse
import com.ey.network.AppStateManager
import com.ey.network.session.SessionManager
import com.ey.resources.ExtrasAccessor
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import com.ixrerex.android.etihad.presentation.viewmodel.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Members used below but not declared here, such as resourceKit, sharedPreferencesUtils and
 * webViewClientDelegate, are inherited through the superclass chain.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var logoutUtil: LogoutUtil
    @Inject
    lateinit var sessionManager: SessionManager

    val loginAuthViewModel: LoginViewModel by viewModels()
    /**
     * Defaults to HOME until setLoginFlow overwrites it; the observers read it when a result
     * arrives, so its value at that moment decides where navigation goes.
     */
    private var loginFlow: LoginUtils.LoginFlow = LoginUtils.LoginFlow.HOME

    override fun initializeViews() {
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.LOGIN.value)

        // The dialog stays up until the page callbacks in the delegate below dismiss it.
        ProgressDialogUtil.showProgressWithMessage(this, "Loading...")

        enableEdgeToEdge()
        setStatusBarColor()

        // Determine the login flow type from the intent
        setLoginFlow()

        // Because these are StateFlows, each collector first receives the current value, which is
        // null until a request has run, and the when blocks ignore it.
        observeViewModel()

        // The delegate reacts to three kinds of URL: the relay-state URL closes the screen, a URL
        // with initiateLogin=true starts authorization instead of loading, and a URL whose scheme
        // matches the redirect URI carries the authorization code.
        webViewClientDelegate = object : WebViewClientDelegate() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url
                // finish() does not return from this method, so the checks below still run for the
                // same request.
                if (uri.toString() == resourceKit.getEnvironmentString("OKTA_RELAY_STATE")) {
                    finish()
                }

                // toBoolean gives true only for "true" in any letter case; a missing parameter
                // yields null and skips this branch.
                val initiateLogin = request?.url?.getQueryParameter("initiateLogin")?.toBoolean()
                if (initiateLogin == true) {
                    view?.let {
                        lifecycleScope.launch(Dispatchers.Main) { authorizeCall(it) }
                    }
                    // Returning true stops the WebView from loading this URL itself.
                    return true
                }

                // The configured redirect URI with ":/" removed is compared to the request scheme,
                // e.g. a setting of "myapp:/" becomes "myapp" and matches a request to
                // "myapp:/?code=x".
                if (uri?.scheme.toString() == resourceKit.getEnvironmentString("OKTA_REDIRECT_URI")?.replace(":/", "") && uri != null) {
                    val authCode = uri.getQueryParameter("code")
                    if (authCode != null) {
                        // The UI changes are posted to the main thread in a coroutine, so the
                        // cookie and token steps below start without waiting for them.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                ProgressDialogUtil.showProgress(this@LoginActivity)
                                view?.clearHistory()

                                // Hide the Login page
                                view?.visibility = View.GONE
                            }
                        }

                        // Store the SSO cookie for the web domain
                        val cookieResources = loginAuthViewModel.resourceKit
                        val cookieName = cookieResources.getEnvironmentString("SSO_COOKIE_NAME")
                        val encodedValue = URLEncoder.encode("sso", "utf-8")
                        val expiryMinutes = cookieResources.getEnvironmentString("SSO_COOKIE_EXPIRY_TIME_MINUTES")
                        val expiryDate = Date()
                        // The expiry is counted in milliseconds: a setting of "30" adds 30 * 60 *
                        // 1000 = 1,800,000 ms, and with no setting 10000 seconds are added.
                        expiryDate.time = expiryDate.time + (if (expiryMinutes != null) expiryMinutes.toInt() * 60 else 10000) * 1000
                        // The expiry uses the cookie date layout in GMT with English day and month
                        // names, so the result does not depend on the device locale or zone.
                        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        val expires = dateFormat.format(expiryDate)
                        // The cookie value is the URL-encoded literal "sso", set on a leading-dot
                        // domain with path "/" so the whole site can see it.
                        val cookie = "$cookieName=$encodedValue; domain=.airline.example; expires=$expires; path=/"
                        val cookieManager = loginAuthViewModel.cookieManager
                        cookieManager.setCookie(".airline.example", cookie)
                        cookieManager.flush()

                        // Handle the authorization code
                        handleOktaRedirect(authCode)
                    }
                }
                // Returning false lets the WebView load the URL normally, including a redirect URL
                // whose code was just handled.
                return false
            }

            override fun onPageStarted(url: String?) {
                // A null url gives null, which does not equal false, so the dialog stays up; only
                // a URL without "initiateLogin" dismisses it, which keeps the dialog showing while
                // authorization starts.
                if (url?.contains("initiateLogin") == false) {
                    ProgressDialogUtil.dismissProgress()
                }
            }

            override fun onPageFinished() {
                ProgressDialogUtil.dismissProgress()
            }
        }
    }

    /**
     * Trades the authorization code for tokens, passing missing settings and a missing stored PKCE
     * verifier as empty strings. The outcome is not read here; it arrives through oktaTokenState.
     */
    private fun handleOktaRedirect(code: String) {
        lifecycleScope.launch {
            try {
                try {
                    val tokenUrl = resourceKit.getEnvironmentString("OKTA_TOKEN_URL")
                    val clientId = resourceKit.getEnvironmentString("OKTA_CLIENT_ID")
                    val redirectUri = resourceKit.getEnvironmentString("OKTA_REDIRECT_URI")
                    val scope = resourceKit.getEnvironmentString("OKTA_SCOPE")

                    // Call the API to exchange the authorization code for tokens
                    val pkceVerifier = resourceKit.sharedPreferencesUtils.getString("PKCE_CODE_VERIFIER", null) ?: ""
                    loginAuthViewModel.getOktaToken(tokenUrl ?: "", code, clientId ?: "", redirectUri ?: "", scope ?: "", pkceVerifier)
                } catch (e: Exception) {
                    Timber.e(e, "Error fetching Okta token")
                }

            } finally {
                // Ensure dialog is dismissed even if an exception occurs
                withContext(Dispatchers.Main) {
                    // The finally block hides the dialog shown by the redirect branch whether the
                    // call finished or threw.
                    ProgressDialogUtil.dismissProgress()
                }
            }
        }
    }


    /**
     * Logout user from application
     */
    private fun logoutUser() {
        // The preference write, session clearing and setActive run inside the callback handed to
        // logoutUtil, while finish() below runs straight away without waiting for that callback.
        logoutUtil.logout(this@LoginActivity) {
            sharedPreferencesUtils.preferences.edit()
                ?.putBoolean("is_manual_logout", true)?.apply()
            sessionManager.clearSession()
            AppStateManager.setActive(true)
        }
        finish()
    }


    /**
     * StateFlow.collect never completes, so this loop runs until lifecycleScope is cancelled with
     * the activity. A Success with data requests the session token, a Success with null data only
     * hides the dialog, and an Error logs out.
     */
    private suspend fun observeOktaTokenApiResponse(responseFlow: StateFlow<Resource<LoginAuth>?>) {
        responseFlow.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    ProgressDialogUtil.showProgress(this)
                }

                is Resource.Success -> {
                    ProgressDialogUtil.dismissProgress()
                    resource.data?.let {
                        loginAuthViewModel.getSessionToken()
                    }
                }

                is Resource.Error -> {
                    ProgressDialogUtil.dismissProgress()
                    logoutUser()
                }

                is Resource.Complete -> {
                    // No Implementation
                }
                // Nothing requested yet, or the state was reset
                is Resource.Reset, null -> {}
            }
        }

    }

    /**
     * The data is checked with a safe cast, so a Success whose data is not a SessionTokenResponse
     * only dismisses the dialog.
     */
    private suspend fun observeFetchTokenApiResponse(responseFlow: StateFlow<Resource<*>?>) {
        responseFlow.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    ProgressDialogUtil.showProgress(this)

                }

                is Resource.Success -> {
                    ProgressDialogUtil.dismissProgress()
                    (resource.data as? SessionTokenResponse)?.let {
                        val tokenPreferences = loginAuthViewModel.sharedPreferencesUtils
                        // Null tokens are stored as empty strings, so later reads get "" rather
                        // than their default value.
                        tokenPreferences.putString("ACCESS_TOKEN", it.accessToken ?: "")
                        tokenPreferences.putString("REFRESH_TOKEN", it.refreshToken ?: "")
                        tokenPreferences.putString("FFP_ENCRYPTED", it.ffp ?: "")
                        Timber.d("SSO_LOGIN_RESULT: saveTokens")
                        loginAuthViewModel.registerFfp(it.ffp)
                        sharedPreferencesUtils.preferences.edit()
                            ?.putBoolean("is_logged_in_app", true)?.apply()
                        // The encrypted FFP is read back through the activity's preferences.
                        // Profile retrieval starts only when a value is found, and its flag is
                        // true only for the TRIPS flow.
                        sharedPreferencesUtils.getString("FFP_ENCRYPTED", null)?.let {
                            loginAuthViewModel.callProfileRetrieveAPIs(applicationContext, it,
                                loginFlow == LoginUtils.LoginFlow.TRIPS
                            )
                        }

                        // HOME replaces the whole task with HomeActivity. PROFILE returns
                        // login_status to the caller; TRIPS waits for the profile retrieval to do
                        // so. SWITCH_TO_PRIORITIZED_SKYWARDS keeps this screen open.
                        when (loginFlow) {
                            LoginUtils.LoginFlow.HOME -> {
                                val intent = Intent(this, HomeActivity::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                startActivity(intent)
                                finish()
                            }

                            // The profile tab returns the result straight away.
                            LoginUtils.LoginFlow.PROFILE -> {
                                val intent = Intent()
                                intent.putExtra("login_status", sharedPreferencesUtils.isLoggedIn())
                                setResult(RESULT_OK, intent)
                                finish()
                            }

                            LoginUtils.LoginFlow.TRIPS,
                            LoginUtils.LoginFlow.SWITCH_TO_PRIORITIZED_SKYWARDS -> {
                                // Do nothing
                            }
                        }

                        Timber.d("Login Success")
                    }
                }

                is Resource.Error -> {
                    ProgressDialogUtil.dismissProgress()
                    logoutUser()
                }

                is Resource.Complete -> {
                    // No Implementation
                }
                // Nothing requested yet, or the state was reset
                is Resource.Reset, null -> {}
            }
        }
    }

    /**
     * Reacts to profile retrieval finishing. Unlike the token observers, an Error here only hides
     * the dialog and does not log out.
     */
    private suspend fun observeBackgroundOperationCompleted(responseFlow: StateFlow<Resource<Boolean>?>) {
        responseFlow.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    ProgressDialogUtil.showProgress(this)
                }

                is Resource.Success -> {
                    ProgressDialogUtil.dismissProgress()
                    Timber.d("BackgroundProcess: Completed")
                    when (loginFlow) {
                        LoginUtils.LoginFlow.HOME,
                        LoginUtils.LoginFlow.SWITCH_TO_PRIORITIZED_SKYWARDS -> {
                            // do nothing
                        }
                        // For PROFILE, finish() was already called when the session token arrived;
                        // TRIPS returns login_status only from this branch.
                        LoginUtils.LoginFlow.TRIPS, LoginUtils.LoginFlow.PROFILE -> {
                            val intent = Intent()
                            intent.putExtra("login_status", sharedPreferencesUtils.isLoggedIn())
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }

                is Resource.Error -> {
                    ProgressDialogUtil.dismissProgress()
                }

                is Resource.Complete -> {
                    // No Implementation Required
                }
                // Nothing requested yet, or the state was reset
                is Resource.Reset, null -> {}
            }
        }
    }

    /**
     * Each observer gets its own child coroutine because collecting a StateFlow never returns, so
     * calling them one after another would block the ones that follow.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            launch {
                observeOktaTokenApiResponse(loginAuthViewModel.oktaTokenState)
            }
            launch {
                observeFetchTokenApiResponse(loginAuthViewModel.sessionTokenState)
            }
            launch {
                observeBackgroundOperationCompleted(loginAuthViewModel.profileRetrieveState)
            }
        }
    }

    private fun setLoginFlow() {
        // A missing extra falls back to HOME.
        loginFlow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // For OS version 33 and above
            ExtrasAccessor.getLoginFlow(intent) as LoginUtils.LoginFlow? ?: LoginUtils.LoginFlow.HOME
        } else {
            // Below API 33 the extra is read with the untyped getSerializable call and cast to the
            // flow type.
            intent.extras?.getSerializable("login_flow") as LoginUtils.LoginFlow? ?: LoginUtils.LoginFlow.HOME
        }
    }

    /**
     * Contributes no screen-specific entries to the common analytics data.
     */
    override fun getCommonAnalyticsData(): Map<String, String?> {
        return mapOf()
    }

}
