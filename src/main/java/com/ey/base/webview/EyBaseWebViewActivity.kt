package com.ey.base.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.AdobeSDKManager
import com.ey.common.R
import com.ey.common.SoftKeyBoardListener
import com.ey.common.extentions.openUrl
import com.ey.config.databinding.ActivityWebViewBinding
import com.ey.network.AkamaiWrapper
import com.ey.network.AppStateManager
import com.ey.resources.ProgressDialogUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.security.SecureRandom
import org.json.JSONException
import timber.log.Timber

@AndroidEntryPoint
abstract class EyBaseWebViewActivity :
    Hilt_EyBaseWebViewActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate),
    NativeBridge.WebViewActionListener {

    private var fileSelectionCallback: ValueCallback<Array<Uri>>? = null
    var inComingUrl: String? = null
        private set
    private lateinit var softKeyBoardListener: SoftKeyBoardListener
    private var webResPermissionRequest: PermissionRequest? = null
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    var webViewClientDelegate: WebViewClientDelegate? = null

    private val requestCodeFilePicker = 6
    val requestCameraPermission = 5
    val viewModel: EyBaseWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProgressDialogUtil.showProgressWithMessage(this, "Loading...")
        val listener = SoftKeyBoardListener()
        findViewById<View>(android.R.id.content)
        softKeyBoardListener = listener
        configureWebView()
        if (!sharedPreferencesUtils.isLoggedIn()) {
            clearCookies()
        }

        // Hands the file chosen in the picker back to the WebView
        filePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Retrieve the selected file URI from the result
                    val data: Intent? = result.data

                    // Extract the URI of the selected file
                    val fileUri = data?.data
                    fileSelectionCallback?.onReceiveValue(fileUri?.let { arrayOf(it) })
                } else {
                    fileSelectionCallback?.onReceiveValue(null)
                }
                fileSelectionCallback = null
            }
    }

    /**
     * Configures the WebView by setting up its settings, download listener, cookie manager, and WebViewClient.
     *
     * This method performs the following actions:
     * - Retrieves the WebView instance from the binding.
     * - Applies the WebView settings.
     * - Sets up the download listener.
     * - Configures the cookie manager to accept third-party cookies.
     * - Sets the WebViewClient to the created WebViewClient.
     * - Adds a JavascriptInterface for native bridge communication.
     *
     */
    private fun configureWebView() {
        val webView = binding.webView

        webView.run {
            applySettings(this)
            handleDownloadListener(this)

            viewModel.cookieManager.setAcceptThirdPartyCookies(this, true)
            viewModel.cookieManager.acceptCookie()
            viewModel.cookieManager.setAcceptCookie(true)

            webViewClient = createWebViewClient()
            webChromeClient = createWebChromeClient()

            if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            addJavascriptInterface(NativeBridge(this@EyBaseWebViewActivity), "NativeBridge")

            // Retrieve WebView configuration from intent
            this@EyBaseWebViewActivity.intent.extras?.let { extras ->
                // Get the HTTP method used for the request (e.g., GET, POST)
                val method =
                    extras.getString("WV_REQ_METHOD")?.let { RequestMethod.valueOf(it) } ?: RequestMethod.GET

                // Single URL string
                viewModel.requestUrl = extras.getString("WV_REQ_URL").orEmpty()
                // Optional JSON-encoded POST parameters
                viewModel.currentUrl = extras.getString("WV_REQ_PARAMS").orEmpty()

                extras.getString("SOURCE")

                // Load the requested URL with the Adobe visitor variables attached
                if (!viewModel.requestUrl.isNullOrEmpty()) {
                    val url = viewModel.requestUrl ?: ""
                    AdobeSDKManager.postUrlWithAdobeVariables(url) { urlWithVariables ->
                        post {
                            if (method == RequestMethod.GET) {
                                loadUrl(urlWithVariables)
                            } else {
                                postUrl(urlWithVariables, viewModel.currentUrl.orEmpty().toByteArray())
                            }
                        }
                    }
                }
            }
            inComingUrl = this@EyBaseWebViewActivity.intent.extras?.getString("WV_REQ_URL")
            setUpNativeToolbar(inComingUrl)
            Timber.d("inComingUrl :%s", inComingUrl)
        }
    }

    @Throws(JSONException::class)
    override fun getTripDataFromWeb(tripData: String?) {
    }

    override val isWebViewActivity: Boolean
        get() = true

    override fun sendPaymentStatus(data: String?) {
    }

    override fun navigateToHome() {
        finish()
    }

    override fun refreshTrip(data: String?) {
        AppStateManager.networkAvailable.value = true
    }

    abstract override fun getCommonAnalyticsData(): Map<String, Any>

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.eytoolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun applySettings(webView: WebView) {
        webView.settings.run {
            javaScriptEnabled = true
            // property that allows or prevents a WebView to automatically open new browser windows
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // to configure the WebView's cache mode. It determines how the WebView should use its cache when loading web content.
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            userAgentString = AkamaiWrapper.buildUserAgent()
        }
    }

    // To clear cookies from the WebView
    private fun clearCookies() {
        try {
            val cookieManager = CookieManager.getInstance()
            // Use the modern approach for API >= 22
            Timber.d("Using clearCookies code for API >= 22")
            cookieManager.removeAllCookies { isCleared ->
                Timber.d("Cookies cleared: $isCleared")
            }
            cookieManager.flush()
        } catch (e: Exception) {
            Timber.e(e, "Error clearing cookies")
        }
    }

    /**
     * Builds the query parameters for the Okta authorize call
     * */
    private fun constructParamsForAuthorizeCall(): String {
        val STATE = sharedPreferencesUtils.getAuthState()
        val paramsForAuth = StringBuilder()

        // Concatenate parameters to the paramsForAuth StringBuilder
        paramsForAuth.append("client_id=")
            .append(resourceKit.getBuildConfigValue("OKTA_CLIENT_ID")).append("&")
            .append("response_type=").append(resourceKit.getBuildConfigValue("OKTA_RESPONSE_TYPE"))
            .append("&").append("response_mode=")
            .append(resourceKit.getBuildConfigValue("OKTA_RESPONSE_MODE")).append("&")
            .append("scope=").append(resourceKit.getBuildConfigValue("OKTA_SCOPE")).append("&")
            .append("redirect_uri=").append(resourceKit.getBuildConfigValue("OKTA_REDIRECT_URI"))
            .append("&").append("code_challenge=").append(generateCodeChallenge()).append("&")
            .append("code_challenge_method=")
            .append(resourceKit.getBuildConfigValue("OKTA_CODE_CHALLENGE_METHOD")).append("&")
            .append("state=").append(STATE).append("&")
            .append("nonce=").append(STATE).append("&")

        return paramsForAuth.toString()
    }

    // Function to generate code challenge
    private fun generateCodeChallenge(): String {
        val secureRandom = SecureRandom()
        val bytes = ByteArray(64)
        secureRandom.nextBytes(bytes)
        val codeVerifier = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        saveCodeVerifier(codeVerifier)
        val sha256Digest = MessageDigest.getInstance("SHA-256")
        val codeChallenge = sha256Digest.digest(codeVerifier.encodeToByteArray())
        val encodedCodeChallenge =
            Base64.encodeToString(codeChallenge, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        Timber.d("SSO_LOGIN  codeChallenge: $encodedCodeChallenge")
        return encodedCodeChallenge
    }

    private fun saveCodeVerifier(codeVerifier: String) {
        resourceKit.sharedPreferencesUtils.putString("PKCE_CODE_VERIFIER", codeVerifier)
    }

    /**
     * Function for url load
     * */
    fun authorizeCall(view: WebView?) {
        val paramsToBeUsed = constructParamsForAuthorizeCall()
        val urlToBeLoadedInWebView = resourceKit.getBuildConfigValue("OKTA_AUTHORIZE_URL") + "?" + paramsToBeUsed

        Timber.d("SSO_LOGIN: authorizationCall :%s", urlToBeLoadedInWebView)

        view?.loadUrl(urlToBeLoadedInWebView)
    }

    /**
     * Configures and creates a new instance of WebChromeClient.
     *
     * This method returns a new instance of WebChromeClient with custom implementations for
     * several WebChromeClient methods:
     *
     * - onCreateWindow: Called when a new window is created.
     * - onPermissionRequest: Called when permissions are requested by JavaScript on the page.
     * - onJsBeforeUnload: Called when the JavaScript `beforeunload` event is triggered.
     * - onShowFileChooser: Called when the page asks for a file.
     *
     * The following custom behavior is included:
     *
     * - onCreateWindow: Returns false, so no new window is created.
     * - onPermissionRequest: Grants the request when the camera permission is held, else asks for it.
     * - onJsBeforeUnload: Confirms the action.
     * - onShowFileChooser: Checks the storage permission below Android 11 and opens the file picker.
     *
     */
    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean = false

            /**
             * This method is called when the page requests permissions, such as camera or microphone access.
             *
             * @param request PermissionRequest containing information about the requested permissions.
             */
            override fun onPermissionRequest(request: PermissionRequest) {
                webResPermissionRequest = request

                webResPermissionRequest?.let {
                    runOnUiThread {
                        if (checkCameraPermission(this@EyBaseWebViewActivity)) {
                            handleResourcePermissionRequest(it, true)
                        } else {
                            requestCameraPermission(this@EyBaseWebViewActivity, requestCameraPermission)
                        }
                    }
                }
            }

            /**
             * This method is called when the JavaScript `beforeunload` event is triggered.
             * Confirms the unload action.
             *
             */
            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                msg: String?,
                result: JsResult?
            ): Boolean {
                result?.confirm()
                return true
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                fileSelectionCallback = filePathCallback

                // Storage permission is only checked below Android 11
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Check if the app has permission to access external storage
                    val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            this@EyBaseWebViewActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        ContextCompat.checkSelfPermission(
                            this@EyBaseWebViewActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }

                    // Request permission if not granted
                    if (!hasPermission) {
                        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        ActivityCompat.requestPermissions(
                            this@EyBaseWebViewActivity,
                            arrayOf(permission),
                            requestCodeFilePicker
                        )
                        return true
                    }
                }

                openFilePicker()
                return true
            }
        }
    }

    /**
     * Sets up a download listener on the WebView that opens PDF files with the device's browser.
     *
     * Only the `url` of the download is used; other download details are ignored.
     */
    private fun handleDownloadListener(webView: WebView) {
        // Set up a download listener on the WebView
        webView.setDownloadListener { url, _, _, _, _ ->
            // Check if the URL ends with the ".pdf" file extension
            if (url.endsWith(".pdf")) {
                try {
                    webView.context.openUrl(url, Color.parseColor("#BD8B13"))
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e)
                }
            }
        }
    }

    /**
     * Handles a permission request for web resources, such as camera or microphone.
     *
     * This method is responsible for granting or denying the permission request based on the `isGranted` flag.
     *
     * @param permissionRequest A `PermissionRequest` object containing the details of the permission request.
     * @param isGranted A boolean flag indicating if the overall permission is granted.
     *
     */
    fun handleResourcePermissionRequest(permissionRequest: PermissionRequest?, isGranted: Boolean) {
        permissionRequest?.let {
            val allowed = it.resources.filter { res -> res == PermissionRequest.RESOURCE_VIDEO_CAPTURE }.toTypedArray()
            if (isGranted && allowed.isNotEmpty()) {
                it.grant(allowed)
            } else {
                it.deny() // Deny if permission is not granted
            }
        }
    }

    /**
     * Sets up the native toolbar for the WebView activity based on the provided URL.
     *
     * This method performs the following actions:
     *
     * 1. Sets the toolbar as the support action bar with an empty title.
     * 2. Updates the toolbar visibility and title:
     *    - If the URL contains "book/search", the toolbar is hidden (GONE).
     *    - If the URL contains "login.noheaderfooterma", the toolbar is shown with title
     *      margins and the "login" label as its title.
     *    - Otherwise, the toolbar is shown.
     *
     */
    private fun setUpNativeToolbar(url: String?) {
        val nativeToolbar = binding.toolbar
        setSupportActionBar(nativeToolbar)
        supportActionBar?.title = ""

        resourceKit.run {
            lifecycleScope.launch {
                val title = when {
                    url?.contains("book/search") == true -> ""
                    url?.contains("login.noheaderfooterma") == true -> "login"
                    else -> null
                }

                if (title.isNullOrEmpty()) {
                    nativeToolbar.isGone = title?.isEmpty() == true
                } else {
                    nativeToolbar.run {
                        isVisible = true
                        setTitleMargin(50, 16, 16, 16)
                    }

                    supportActionBar?.title = getLabel(title) ?: ""
                }
            }
        }
    }

    /**
     * Called when the permissions are received.
     * This method handles the result of the permission request made via `requestPermissions()`.
     * Depending on the permission result(s), it either allows the operation to proceed (via WebView reload or file picker),
     * or handles a permission denial.
     *
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            requestCameraPermission -> {
                val processedPermissionGranted =
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

                // Handle permission results
                if (processedPermissionGranted) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                        binding.webView.reload()
                    }
                }

                handleResourcePermissionRequest(webResPermissionRequest, processedPermissionGranted)
                webResPermissionRequest = null
            }
            requestCodeFilePicker -> {
                val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    openFilePicker()
                } else {
                    fileSelectionCallback?.onReceiveValue(null)
                    fileSelectionCallback = null
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Checks whether the specified permission has been granted to the app.
     *
     * This method uses `ContextCompat.checkSelfPermission` to check if the given permission
     * (such as camera) is granted by the user.
     *
     */
    fun checkCameraPermission(context: Context): Boolean {
        val permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)

        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the specified permission from the user.
     *
     * This method uses `ActivityCompat.requestPermissions` to prompt the user to grant the given permission
     * (e.g., camera). The result is returned in the provided `requestCode` which can be handled in the activity's
     * `onRequestPermissionsResult` callback.
     *
     */
    fun requestCameraPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
    }

    //region WebView Client
    /**
     * Creates and returns an instance of `WebViewClient` for handling web page lifecycle events.
     *
     * This method overrides several callbacks from `WebViewClient` to handle events such as:
     *
     * - `shouldOverrideUrlLoading`: Intercepts URL loading from the WebView and determines whether to load the URL or perform custom actions (e.g., launching
     *                              an external app for "wallet" URLs).
     * - `onPageStarted`: Called when the page starts loading, allowing for any pre-load actions to be performed.
     * - `onPageFinished`: Called when the page finishes loading, allowing for post-load actions such as executing JavaScript or UI updates.
     * - `onLoadResource`: Called for resource loads (e.g., images, scripts) from the page.
     * - `onReceivedError`: Handles errors during page loading and dismisses the progress dialog.
     *
     */
    @CallSuper
    open fun createWebViewClient(): WebViewClient {

        return object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request?.url.toString().contains("wallet")) {
                    finish()
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))

                    return false
                }
                if (request?.url.toString().contains("terms-and-conditions")) {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        request?.url))
                    return true
                }

                var loadedManually = false
                webViewClientDelegate?.let { it ->
                    if (!it.shouldOverrideUrlLoading(view, request)) {
                        view.takeIf { it != null }?.loadUrl(request?.url.toString())
                        loadedManually = view != null
                        Timber.d(
                            "SSO_LOGIN: shouldOverrideUrlLoading :%s", request?.url.toString()
                        )
                    }
                }

                val urlString = request?.url.toString()

                // If activity result is enabled and URL contains the target redirection path
                if (
                    intent.getBooleanExtra(ENABLE_RESULT, false) &&
                    urlString.contains(REDIRECT_URL_PATH)
                ) {
                    // Return the URL back to calling activity via result
                    val resultIntent = Intent().apply {
                        putExtra(REDIRECTED_URL, urlString)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }

                return loadedManually
            }

            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
            ) {
                webViewClientDelegate?.onPageStarted(url)

                super.onPageStarted(view, url, favicon)
            }

            // Flushes cookies and loads the JavaScript into the page once it has finished loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                webViewClientDelegate?.onPageFinished()

                viewModel.cookieManager.flush()
                view?.let { viewModel.loadJavascript(it) }
                runOnUiThread { ProgressDialogUtil.dismissProgress() }
            }

            override fun onLoadResource(
                view: WebView?,
                url: String?
            ) {
                super.onLoadResource(view, url)
                webViewClientDelegate?.onLoadResource(url)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                webViewClientDelegate?.onReceivedError()
                super.onReceivedError(view, request, error)
                runOnUiThread { ProgressDialogUtil.dismissProgress() }
            }
        }
    }
    //endregion

    // ------------------- Open file picker -------------------
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/png", "image/jpeg", "application/pdf")
            )
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        filePickerLauncher.launch(intent)
    }

    companion object {
        const val ENABLE_RESULT = "ENABLE_ACTIVITY_RESULT"
        const val REDIRECTED_URL = "REDIRECTED_URL"
        const val REDIRECT_URL_PATH = "/onlinecheckin/journey/journey-selection"
    }

}
