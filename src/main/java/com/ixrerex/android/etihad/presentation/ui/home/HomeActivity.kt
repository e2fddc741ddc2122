/*
 * Hosts the home screen: a nav host whose destinations drive a Compose bottom bar, plus
 * Compose-rendered snackbar and toolbar layers. initializeViews sets up the NavController first,
 * because the destination listener, the bottom bar and shortcut navigation all use it. Snackbar
 * content lives in Compose state fields that showSnackBar, onNetworkStateChange and
 * resetSnackBarData write and setupSnackBar reads, so any write recomposes it. Shortcut payloads
 * arriving in onCreate or onNewIntent are parsed from JSON and routed to a destination.
 * SharedPreferences flags carry network, session and language state across resumes.
 */
package com.ixrerex.android.etihad.presentation.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.Navigation
import com.ey.common.DeepLinkUtils
import com.ey.common.NetworkUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.ContextExtensions
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.ActivityHomeBinding
import com.ixrerex.android.etihad.presentation.ui.UIUtils
import com.ixrerex.android.etihad.presentation.ui.home.components.BottomNavigationBar
import com.ixrerex.android.etihad.presentation.ui.home.components.EnableLocationDialog
import com.ixrerex.android.etihad.presentation.ui.login.utils.LoginUtils
import com.ixrerex.android.etihad.presentation.ui.trips.AddTripFragment
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import com.ixrerex.android.etihad.utils.ShortcutUtils
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeTrackActionModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.EyBackgroundColor
import ey.material.components.presentation.molecule.EySnackbarDuration
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.presentation.molecule.EyToolbar
import ey.material.components.presentation.molecule.SnackbarBuilder
import ey.material.components.ui.theme.AppTheme
import javax.inject.Inject
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate), ToolbarUpdateListener {

    /**
     * Activity-scoped view models: HomeViewModel supplies the shortcut texts, SharedViewModel
     * receives the result flag set by shortcut branch 1, and TripStoreViewModel refreshes trips
     * after logout.
     */
    private val homeViewModel by viewModels<HomeViewModel>()
    private val sharedTripViewModel: SharedViewModel by viewModels()
    private val tripStoreViewModel: TripStoreViewModel by viewModels()
    /**
     * Set in setupNavController, which only initializeViews calls; navigateToDestination and the
     * destination listener read it, so they need that setup to have run.
     */
    private lateinit var navController: NavController
    /**
     * Filled by getResourceKit; onResume checks that onlineLabel is initialized before it can show
     * the online snackbar.
     */
    private lateinit var offlineLabel: String
    private lateinit var onlineLabel: String
    private lateinit var dismissLabel: String

    /**
     * Compose state read inside setupSnackBar's content, so writing any of these fields recomposes
     * the snackbar; resetSnackBarData puts them back to their defaults.
     */
    private var isSnackbarVisible by mutableStateOf(false)
    private var snackbarMessage by mutableStateOf("")
    private var snackbarType by mutableStateOf(EySnackbarType.INFO)
    private var actiontext by mutableStateOf("")
    private var showIcon by mutableStateOf(true)
    private var snackbarDuration by mutableStateOf(EySnackbarDuration.THREE_SECOND)
    private var backgroundColorType by mutableStateOf(EyBackgroundColor.DEFAULT_SNACK_BG_COLOR)
    private var onDismiss by mutableStateOf<(() -> Unit)?>(null)
    private var onActionClick by mutableStateOf<(() -> Unit)?>(null)
    private var actionTextColor by mutableStateOf<Color?>(null)


    /**
     * List of bottom navigation fragments where bottom navigation bar should be visible
     */
    private val showBottomNavFragments = setOf(
        R.id.homeFragment,
        R.id.journeyHomeHostFragment, R.id.tripManagementFragment, R.id.profileFragment,
        R.id.addTripButton,
        R.id.tripSummaryFragment,
        R.id.inboxFragment,
        R.id.deleteAccountFragment,
        R.id.poiFragment,
        R.id.servicesFragment
    )

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * A companion shares its class's private access, so this function can read the private
     * showBottomNavFragments through the activity passed in.
     */
    companion object {
        /**
         * JvmStatic lets Java callers invoke this without going through the Companion reference.
         */
        @JvmStatic
        fun onNavControllerDestinationChanged(
            activity: HomeActivity,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            with(activity) {
                // First pass: the bar is visible only when the destination id is in
                // showBottomNavFragments.
                binding.composeBottomNavigation.isVisible =
                    showBottomNavFragments.contains(destination.id)

                // This when runs after the set check and wins over it: poiFragment,
                // deleteAccountFragment and servicesFragment are in the set, yet reaching any of
                // them ends with the bar hidden.
                when (destination.id) {
                    R.id.poiFragment, R.id.deleteAccountFragment,
                    R.id.servicesFragment,
                    R.id.payment_webview_fragment,
                    R.id.ancillaries_webview_fragment,
                    R.id.ddrug_webview_fragment,
                    R.id.pre_book_ssr_webview_fragment -> {
                        binding.composeBottomNavigation.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Read in configureComposeToolbar's content, so setting it true shows EnableLocationDialog on
     * the next recomposition.
     */
    private val showEnableLocationDialog = mutableStateOf(false)

    /**
     * Runs at start-up and again on return from the location settings screen with request code 99,
     * so the dialog comes back while services remain off.
     */
    private fun checkLocationPermissionEnabled() {
        resourceKit.geoLocationProvider.checkLocationServices { status: Int ->
            // 1: location services are off, so the dialog asks to turn them on.
            if (status == 1) {
                showEnableLocationDialog.value = true
            }
        }
    }

    private fun setupNavController() {
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostFragmentContainer.id) as NavHostFragment
        navController = navHostFragment.navController
    }


    private fun setupBottomNavigation() {
        binding.composeBottomNavigation.setContent {
            // Each tab click is reported to Adobe with the tab name as link name and the
            // navigation link location, with an empty context-data map.
            BottomNavigationBar(
                controller = navController,
                kit = resourceKit,
                utils = sharedPreferencesUtils
            ) { tabName ->
                // Track bottom nav tab clicks in analytics
                adobeEventTracker.trackAction(
                    AdobeTrackActionModel(
                        linkName = tabName,
                        linkLocation = AdobeLinkLocation.NAVIGATION.value
                    ),
                    emptyMap()
                )
            }
        }
    }

    private fun setupSnackBar() {
        binding.composeSnackbar.setContent {
            AppTheme(false, false) {
                // Nothing is composed while isSnackbarVisible is false; both the action and
                // dismiss handlers call resetSnackBarData, which sets it false and clears the
                // stored callbacks.
                if (isSnackbarVisible) {
                    SnackbarBuilder(
                        message = snackbarMessage,
                        type = snackbarType,
                        hasAction = actiontext.isNotEmpty(),
                        actionLabel = actiontext,
                        onAction = {
                            onActionClick?.invoke() // Invoke the dynamic action
                            resetSnackBarData()
                        },
                        dismissible = isSnackbarVisible,
                        timeoutMillis = snackbarDuration.millis,
                        duration = snackbarDuration,
                        onDismiss = {
                            onDismiss?.invoke() // Invoke the dynamic dismiss action
                            resetSnackBarData()
                        },
                        backgroundColorType = backgroundColorType
                    ).Build()
                }
            }
        }
    }

    private fun observeNavControllerDestination() {
        // Also reports the current destination right away
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onNavControllerDestinationChanged(this, controller, destination, arguments)
        }
    }

    fun navigateToLogin() {
        callLoginActivity()
    }

    /**
     * Opens login only when the device reports a network connection and LoginUtils returns an
     * intent; otherwise the call does nothing and shows no message.
     */
    private fun callLoginActivity() {

        if (ContextExtensions.isNetworkConnected(this)) {
            val loginIntent =
                LoginUtils.getLoginIntent(
                    this,
                    resourceKit = resourceKit,
                    source = LoginUtils.LoginFlow.HOME,
                    countryCode = sharedPreferencesUtils.getCountry()
                )
            if (loginIntent != null) {
                startActivity(loginIntent)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code passed when EnableLocationDialog opens location settings, so
        // returning from there re-checks the services.
        if (requestCode == 99) checkLocationPermissionEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles a shortcut payload on first launch; onNewIntent repeats this for intents
        // delivered to an existing instance.
        callShortcutIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleNotificationIntent(intent)
        val navigateToHomeFragment = intent.getBooleanExtra("navigate_to_home_fragment", false)
        // Pops back to homeFragment without removing it, then navigates to it again so the home
        // fragment ends on top.
        if (navigateToHomeFragment) {

            val hostNavController =
                Navigation.findNavController(this, R.id.nav_host_fragment_container)
            hostNavController.popBackStack(R.id.homeFragment, false)
            hostNavController.navigate(R.id.homeFragment, null, null, null)
        }
        callShortcutIntent(intent)
    }

    private fun callShortcutIntent(intent: Intent?) {

        val encodedJson = intent?.getStringExtra("deep_link_payload")

        // Only intents carrying a non-empty deep_link_payload extra are handled.
        if (!encodedJson.isNullOrEmpty()) {
            // Makes this intent the activity's current one, so later getIntent calls see the
            // payload.
            setIntent(intent)
            val payload = Gson().fromJson(
                encodedJson,
                DeepLinkUtils.DeepLinkPayload::class.java
            )

            // Branches follow the declaration order of DeepLinkUtils.Action
            when (payload.action.ordinal) {

                0 -> {
                    // Passing false means an open AddTripFragment sheet is dismissed before
                    // navigating.
                    navigateToDestination(R.id.addTripButton, false)
                }

                1 -> {
                    // The shared result flag is set before navigating; passing true keeps an open
                    // AddTripFragment sheet from being dismissed.
                    sharedTripViewModel.resultLiveData.value = true
                    navigateToDestination(R.id.tripSummaryFragment, true)
                }

                2 -> {

                    // Returns without navigating when the payload arrives before
                    // setupNavController has run.
                    if (!this::navController.isInitialized) {
                        return
                    }

                    // Popping to homeFragment, not inclusive, leaves home on top before the inbox
                    // navigation.
                    navController.popBackStack(
                        R.id.homeFragment,
                        false
                    )

                    // trigger the navigation to inbox fragment
                    navigateToDestination(R.id.inboxFragment)
                }

                else -> {

                }
            }
        }
    }

    private fun navigateToDestination(destinationId: Int, isShortcutAddTripFlow: Boolean = false) {
        // Dismiss existing fragment if present if it is not shortcut screen
        val fragment = supportFragmentManager.findFragmentByTag("BottomSheet")
        // The tagged bottom sheet is dismissed only when it is an AddTripFragment, it is visible,
        // and the caller did not pass isShortcutAddTripFlow.
        if (fragment is AddTripFragment && fragment.isVisible && !isShortcutAddTripFlow) {
            fragment.dismiss()
        }

        // Navigate to the destination fragment
        navController.navigate(destinationId, null, navOptions {
            // Clears the whole back stack, start destination included, so the target becomes the
            // only root; the add-trip sheet (a dialog) keeps the dashboard under it. launchSingleTop
            // stops a second copy when the target is already on top.
            // restoreState brings back any state saved for the target.
            popUpTo(navController.graph.startDestinationId) {
                // Example: for R.id.inboxFragment inclusive is true, so the start destination is
                // popped too; for R.id.addTripButton it is false and the start destination stays.
                inclusive = destinationId != R.id.addTripButton
            }
            launchSingleTop = true
            restoreState = true
        })
    }

    override fun initializeViews() {
        // The NavController must exist before the listener and the bottom bar use it, so this
        // order must be kept.
        setupNavController()
        observeNavControllerDestination()
        setupBottomNavigation()
        checkLocationPermissionEnabled()
        setupSnackBar()
        createShortcuts()
    }

    /**
     * Missing labels become empty strings, so the snackbar then shows no text rather than failing;
     * assigning onlineLabel here is what lets onResume show the online snackbar.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        onlineLabel = resourceKit.getLabel("online_text") ?: ""
        offlineLabel = resourceKit.getLabel("offline_text") ?: ""
        dismissLabel = resourceKit.getLabel("dismiss") ?: ""
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override val parentToolbar: Toolbar
        get() = binding.toolbar

    override fun onResume() {
        super.onResume()

        // Clearing session_snack_bar_shown for a logged-in user lets sessionExpired show its
        // snackbar again the next time.
        if (sharedPreferencesUtils.isLoggedIn()) {
            sharedPreferencesUtils.preferences.edit()
                .putBoolean("session_snack_bar_shown", false).apply()
        }
        if (ContextExtensions.isNetworkConnected(networkUtils.context)) {
            // Reads the state recorded by onNetworkStateChange; false means the last recorded
            // state was offline.
            val wasLastNetworkStateOffline =
                sharedPreferencesUtils.getBooleanOrNull("is_last_network_state_online", false) == false
            if (wasLastNetworkStateOffline && ::onlineLabel.isInitialized) {
                val isLanguageChanged =
                    sharedPreferencesUtils.getBooleanOrNull("is_language_changed", false) == true
                // A pending language change consumes this resume: the flag is cleared and the
                // online snackbar is skipped once.
                if (isLanguageChanged) {
                    sharedPreferencesUtils.putBoolean("is_language_changed", false)
                } else {
                    onNetworkStateChange(true)
                }
            }
        }
    }

    override fun sessionExpired() {
        super.sessionExpired()
        // Shows the session-expired snackbar at most once until onResume clears the flag, and
        // never when is_manual_logout is set.
        when (sharedPreferencesUtils.preferences.getBoolean(
            "session_snack_bar_shown",
            false
        )) {
            true -> return
            else ->
                when (sharedPreferencesUtils.preferences.getBoolean(
                    "is_manual_logout",
                    false
                )) {
                    true -> return
                    else -> {
                        sharedPreferencesUtils.preferences.edit()
                            .putBoolean("session_snack_bar_shown", true).apply()
                        // The label lookup suspends, so it runs in lifecycleScope; a missing label
                        // gives an empty message, while the snackbar is still made visible.
                        lifecycleScope.launch {
                            val sessionExpiredMessage =
                                resourceKit.getLabel("user_session_expired")

                            with(UIUtils) {
                                this@HomeActivity.showSnackBar(
                                    sessionExpiredMessage ?: "",
                                    EySnackbarType.INFO,
                                    true
                                )
                            }
                        }

                    }
                }
        }


    }

    override fun onNetworkStateChange(isOnline: Boolean) {
        backgroundColorType = EyBackgroundColor.PROFILE_SNACK_BG_COLOR
        showIcon = true // Show icon for the actual snackbar

        if (isOnline) {
            // Online: the snackbar shows only when the stored state was offline, lasts three
            // seconds and has no action.
            isSnackbarVisible =
                sharedPreferencesUtils.getBooleanOrNull("is_last_network_state_online", false) == false
            snackbarMessage = onlineLabel
            snackbarType = EySnackbarType.ONLINE
            snackbarDuration = EySnackbarDuration.THREE_SECOND

            actiontext = ""
        } else {
            // Offline: a snackbar already showing is left as it is; otherwise one shows with no
            // time limit and the dismiss label as its action, but only if the stored state was
            // online. Example: stored true, offline arrives, so the snackbar shows with INFINITE
            // duration; the flag is then written false, so a later online call shows the online
            // message.
            if (!isSnackbarVisible) {
                isSnackbarVisible =
                    sharedPreferencesUtils.getBooleanOrNull("is_last_network_state_online", false) == true
                snackbarDuration = EySnackbarDuration.INFINITE
                snackbarType = EySnackbarType.OFFLINE
                snackbarMessage = offlineLabel

                actiontext = dismissLabel
            }
        }
        // Update the data for online check in offline state
        sharedPreferencesUtils.putBoolean("is_last_network_state_online", isOnline)
    }

    override fun onLogout(isLogout: Boolean) {
        super.onLogout(isLogout)
        if (isLogout) {
            // Trips are refreshed in soft mode only for a real logout and only when the remote
            // config flag is on.
            if (RemoteConfigManager.isEnabled(RemoteConfigManager.RemoteConfigKeys.refreshTripOnLogout)) {
                lifecycleScope.launch {
                    tripStoreViewModel.callRefreshTrips("soft")
                }
            }
        }
    }

    private fun createShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            lifecycleScope.launch {
                // collect keeps running for the lifecycleScope's life, so shortcuts are set again
                // on each emission with non-empty texts; app shortcuts need API 25, hence the SDK
                // gate.
                homeViewModel.viewState.collect { viewState ->
                    if (viewState.texts.isNotEmpty()) {
                        ShortcutUtils.setupShortcuts(this@HomeActivity, viewState.texts)
                    }
                }
            }
        }
    }

    // should be used only when need to reset the snackbar
    private fun resetSnackBarData() {
        isSnackbarVisible = false
        snackbarMessage = ""
        snackbarType =
            EySnackbarType.INFO // Default to INFO
        actiontext = ""
        showIcon = true
        backgroundColorType = EyBackgroundColor.DEFAULT_SNACK_BG_COLOR // reset to default colour
        onDismiss = null
        onActionClick = null
        actionTextColor = null
    }

    fun showSnackBar(
        message: String,
        type: EySnackbarType,
        visible: Boolean = false,
        actionText: String? = null,
        showIcon: Boolean = true,
        backgroundColorType: EyBackgroundColor = EyBackgroundColor.DEFAULT_SNACK_BG_COLOR,
        onDismiss: (() -> Unit)? = null,
        onActionClick: (() -> Unit)? = null,
        actionTextColor: Color? = null
    ) {
        this.snackbarMessage = message
        this.snackbarType = type
        // visible defaults to false, so callers must pass true for the snackbar to be composed.
        this.isSnackbarVisible = visible
        // A null actionText keeps the previous action label, while every other field is
        // overwritten, including the callbacks, which become null.
        actionText?.let {
            this.actiontext = it
        }
        this.showIcon = showIcon
        this.backgroundColorType = backgroundColorType
        this.onDismiss = onDismiss
        this.onActionClick = onActionClick
        this.actionTextColor = actionTextColor
    }

    override fun configureComposeToolbar(content: @Composable () -> Unit) {
        // Swaps the classic toolbar for the Compose one.
        binding.composeToolbar.visibility = View.VISIBLE
        binding.toolbar.visibility = View.GONE

        binding.composeToolbar.setContent {
            AppTheme(false, false) {
                EyToolbar(Modifier) {
                    content()
                }

                // The location dialog is hosted in the toolbar's Compose content, so it can only
                // appear once configureComposeToolbar has set this content.
                if (showEnableLocationDialog.value) {
                    // Confirm opens system location settings with request code 99, which
                    // onActivityResult uses to re-check services; both buttons clear the flag, so
                    // the dialog closes either way.
                    EnableLocationDialog(
                        onConfirm = {
                            this.startActivityForResult(
                                Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                99
                            )
                            showEnableLocationDialog.value = false
                        },
                        onDismiss = {
                            showEnableLocationDialog.value = false
                        },
                        resourceKit = resourceKit,
                    )
                }
            }
        }
    }
}
