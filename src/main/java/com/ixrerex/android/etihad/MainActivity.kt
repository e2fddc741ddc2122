/*
 * Launcher activity that either blocks the app behind a force-update dialog or loads startup data
 * and hands off to the welcome or home screen. onCreate fetches and activates remote config, then
 * compares version codes inside onSuccess. When no update is forced, loadAppData prepares airport
 * and language data, navigates, and starts background sync. The getResourceKit override records
 * the Firebase installation id and, when online, starts resource sync, calendar download,
 * reference data refresh and device registration. Device registration runs the one-time trip
 * migration first. Shared preferences carry state between these steps: installation and fallback
 * ids, the trip_migration flag, soft-upgrade flags and the last network state.
 */
package com.ixrerex.android.etihad

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.RemoteConfigManager
import com.ey.common.RemoteConfigManager.RemoteConfigKeys
import com.ey.common.extentions.ContextExtensions
import com.ey.model.api.Resource
import com.ey.network.syncmanager.calender.CalendarDownloadWorker
import com.ey.network.syncmanager.global_config.GlobalConfigTask
import com.ey.resources.LoungeSupportedAirportsProvider
import com.ey.resources.ResourceKit
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.databinding.ActivityMainBinding
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.domain.repository.trips.InfoSectionHelper
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.language.WelcomeActivity
import com.ixrerex.android.etihad.presentation.ui.login.work_manager.ProfileTripsApiWorkManager
import com.ixrerex.android.etihad.presentation.ui.openAppInStore
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.atom.EyAlertDialog
import ey.material.components.ui.theme.AppTheme
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects the fields below during super.onCreate, so code that reads them must run after that
 * call.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    @Inject
    lateinit var globalConfigTask: GlobalConfigTask

    @Inject
    lateinit var cache: LruCache<String, Any>

    @Inject
    lateinit var adobePageTracker: AdobePageTracker

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var loginAuthRepositoryImpl: LoginAuthRepositoryImpl

    @Inject
    lateinit var deviceRegistrationRepository: DeviceRegistrationRepository

    @Inject
    lateinit var loungeSupportedAirportsProvider: LoungeSupportedAirportsProvider

    /**
     * Scoped to this activity; used both for destination prefetching and for its tripsRepository
     * during migration.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Draws edge to edge, then pads the root view R.id.main by the system bar insets so content
     * stays clear of the bars.
     */
    override fun initializeViews() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, inserts ->
            // status, navigation and caption bars
            val systemBars = inserts.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            inserts
        }
    }

    /**
     * Stores the installation id whether or not a network is available; the sync tasks start only
     * when online.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        setFirebaseInstallationId()

        if (ContextExtensions.isNetworkAvailable(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The four children run in GlobalScope, so they keep running after this
                    // activity calls finish() in navigateToNextScreen.
                    GlobalScope.launch {
                        launch { resourceKit.startResourceSync(null) }
                        launch {
                            val constraints = Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                            // The work waits for a connected network before running, even if
                            // connectivity drops after the check above.
                            val request = OneTimeWorkRequest.Builder(CalendarDownloadWorker::class.java)
                                .setConstraints(constraints)
                                .build()
                            // With REPLACE, enqueuing under the same unique name cancels any
                            // pending or running calendar download, so at most one is active.
                            WorkManager.getInstance(resourceKit.context)
                                .enqueueUniqueWork("calenderPricingDownloadWork", ExistingWorkPolicy.REPLACE, request)
                        }
                        launch { resourceKit.refreshReferenceData() }
                        // registerDevice launches its own coroutine in lifecycleScope, so this
                        // child returns almost at once.
                        launch { registerDevice() }
                    }
                    Timber.i("All tasks launched successfully")
                } catch (e: Exception) {
                    Timber.d("Error occurred in getResourceKit: ${e.message}")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        // isActive is true only when fetchAndActivate succeeded with a true result; every other
        // path passes false.
        val onSuccess: (Boolean) -> Unit = { isActive: Boolean ->
            if (isActive) {
                // A missing or non-numeric value becomes 0, which never forces an update and never
                // shows the soft upgrade.
                val latestVersionCode = RemoteConfigManager.getString(
                    RemoteConfigKeys.latest_version_code
                )?.toIntOrNull() ?: 0

                val minimumVersionCode = RemoteConfigManager.getString(
                    RemoteConfigKeys.minimum_version_code
                )?.toIntOrNull() ?: 0
                val currentVersionCode = 2000027

                // Force update below the minimum version, otherwise flag a soft upgrade
                if (currentVersionCode < minimumVersionCode) {
                    setupForceUpdate()
                } else {
                    sharedPreferencesUtils.setSoftUpgradeVisible(latestVersionCode > currentVersionCode)
                    // Each update title and text is copied into preferences under its key name,
                    // stored as an empty string when the config lacks it.
                    listOf(RemoteConfigKeys.update_available_title, RemoteConfigKeys.update_available_text).forEach {
                        sharedPreferencesUtils.putString(it.name, RemoteConfigManager.getString(it).orEmpty())
                    }
                    loadAppData()
                }
            } else {
                // Without activated config, no version check is made and the soft upgrade stays
                // hidden.
                sharedPreferencesUtils.setSoftUpgradeVisible(false)
                loadAppData()
            }
        }

        // Both the Task listeners and the Main-dispatched fallback run after onCreate returns, so
        // onSuccess sees the fields injected by super.onCreate below.
        RemoteConfigManager.remoteConfigReference?.get()?.let { firebaseConfig ->
            firebaseConfig.fetchAndActivate().addOnSuccessListener { isActive -> onSuccess(isActive) }
                .addOnFailureListener { onSuccess(false) }
        } ?: lifecycleScope.launch(Dispatchers.Main) { onSuccess(false) }

        super.onCreate(savedInstanceState)

        // Also called from onNewIntent, so notification taps are handled both on launch and while
        // the activity already exists.
        handleNotificationIntent(intent)

        registerForAdobeEventLifeCycleCallbacks()
    }

    /**
     * The whole load runs in one try. Any exception, such as a non-String key in finder-mapping,
     * still navigates away so the splash screen is not left showing.
     */
    private fun loadAppData() {

        viewModel.fetchPopularAndNewDestinations()

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {

                    // Reads the provider's config while holding its lock. Example: finder-mapping
                    // keys "AUH" and "LHR" become ["auh", "lhr"]; a missing or non-map entry gives
                    // an empty list.
                    val supportedAirports = synchronized(loungeSupportedAirportsProvider.lock) {
                        val finderMapping =
                            loungeSupportedAirportsProvider.configData?.get("finder-mapping") as? Map<*, *>
                        finderMapping?.keys?.toList()?.map { (it as String).lowercase(Locale.ROOT) }
                            ?: emptyList()
                    }
                    InfoSectionHelper.setLoungeSupportedAirports(supportedAirports)
                    // Route map and language data load concurrently on IO. Both are awaited before
                    // withContext returns, so navigation waits for both.
                    val setAirportDataJob = async {
                        resourceKit.airportRouteMapProvider.setAirportRoutesMap()
                    }
                    val preLoadLanguageDataJob = async {
                        resourceKit.resourceProvider.preLoadLanguageData()
                    }

                    setAirportDataJob.await()
                    preLoadLanguageDataJob.await()
                }

                // Clear geo-country code
                sharedPreferencesUtils.setGeoCountryCode("")

                // Navigation comes first; the correlation id and background tasks are handled
                // afterwards and only on the success path.
                navigateToNextScreen()

                saveTransactionDetails()
                launchBackgroundTasks(baseContext)

            } catch (e: Exception) {
                Timber.d("Error occurred while loading app data: ${e.message}")
                navigateToNextScreen()
            }
        }
    }

    /**
     * A handled shortcut returns true, and this method then neither starts a screen nor finishes.
     */
    private fun navigateToNextScreen() {
        if (!handleShortcutIntent()) {
            val language = sharedPreferencesUtils.getString("EY_APP_LANGUAGE", null)
            // A null or empty stored language sends the user to WelcomeActivity; any other value
            // goes to HomeActivity.
            if (language.isNullOrEmpty() || language.isEmpty()) {
                startActivity(Intent(this, WelcomeActivity::class.java))
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
    }

    /**
     * Shortcuts Intent Handling
     */
    private fun handleShortcutIntent(): Boolean {
        return super.handleShortcutIntent(HomeActivity::class.java)
    }

    /**
     * The Firebase id is requested only when no installation id is stored yet.
     */
    private fun setFirebaseInstallationId() {
        if (sharedPreferencesUtils.getString("INSTALLATION_ID", "").isNullOrEmpty()) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener(::onInstallationIdTaskComplete)
        }
    }

    private fun onInstallationIdTaskComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val installationId = task.result
            Timber.tag("FirebaseInstallations")
            Timber.i("Installation ID: $installationId")
            sharedPreferencesUtils.putString(
                "INSTALLATION_ID",
                installationId
            )
        } else {
            Timber.tag("FirebaseInstallations")
            Timber.e(task.exception, "Unable to get Installation ID")
            // The fallback UUID is written once and kept across later failures.
            if (sharedPreferencesUtils.getString("fallback_id", null) == null) {
                sharedPreferencesUtils.putString(
                    "fallback_id",
                    UUID.randomUUID().toString()
                )
            }
        }
    }

    /**
     * Shows a dialog with no cancel button and an empty dismiss handler, so the user can only
     * choose update. Labels are null until the LaunchedEffect fills them, and the dialog shows
     * empty strings until then.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun setupForceUpdate() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.composeView.setContent {
                AppTheme {
                    val localContext = LocalContext.current
                    val labels = remember { mutableStateOf<Map<String, String?>?>(null) }
                    LaunchedEffect(Unit) {
                        labels.value = mapOf(
                            "update_button_text" to (resourceKit.getLabel("update_button_text")
                                ?: ""),
                            "update_required" to (resourceKit.getLabel("update_required")
                                ?: ""),
                            "app_version_force_update_info" to (resourceKit.getLabel(
                                "app_version_force_update_info"
                            )
                                ?: "")
                        )
                    }

                    EyAlertDialog(
                        resourceKit,
                        title = labels.value?.get("update_required") ?: "",
                        message = labels.value?.get("app_version_force_update_info") ?: "",
                        confirmText = labels.value?.get("update_button_text") ?: "",
                        hasCancel = false,
                        onConfirm = {
                            triggerAnalyticsEventForMainActivity(linkName = AdobeLinkName.UPDATE.value)
                            openAppInStore(localContext)
                        },
                        onDismissRequest = { }
                    )

                }
            }
        }
    }

    /**
     * A null link location defaults to BUTTON, and a null link name is sent as an empty string.
     */
    private fun triggerAnalyticsEventForMainActivity(
        linkLocation: String? = null,
        linkName: String?
    ) {

        val location = linkLocation ?: AdobeLinkLocation.BUTTON.value

        val adobeTrackActionModel = AdobeTrackActionModel(
            linkName = linkName.orEmpty(),
            linkLocation = location
        )

        adobeEventTracker.trackAction(
            adobeTrackActionModel, emptyMap()
        )
    }

    /**
     * The three global config calls run in parallel. Trip sync work is enqueued only for a
     * logged-in user, with input asking it to sync trips directly.
     */
    private fun launchBackgroundTasks(context: Context) {
        if (ContextExtensions.isNetworkAvailable(this)) {
            GlobalScope.launch {
                launch { globalConfigTask.getGlobalConfig() }
                launch { globalConfigTask.getCountryCodeBasedOnCDN() }
                launch { globalConfigTask.getNativeSsciConfig() }

                if (sharedPreferencesUtils.isLoggedIn()) {
                    launch {
                        val workRequest = OneTimeWorkRequestBuilder<ProfileTripsApiWorkManager>()
                            .setInputData(workDataOf("call_trip_sync_directly" to true))
                            .build()
                        WorkManager.getInstance(context).enqueue(workRequest)
                    }
                }
            }
        }
    }

    /**
     * Collects every emission of the migration flow. Only Success sets trip_migration, so after an
     * Error the migration is attempted again on the next registration.
     */
    suspend fun  callMigrateAPI()
    {
        viewModel.tripsRepository.migrateTrips().collect { resource ->
            when (resource)
            {
                is Resource.Success ->
                {
                    Timber.i("Migration done")
                    sharedPreferencesUtils.putBoolean("trip_migration", true)
                }
                is Resource.Error -> Timber.d("Migration error: ${resource.message}")
                else -> {}
            }
        }
    }


    /**
     * Migration is awaited before registerDevice is called, so registration always follows a
     * finished migration attempt.
     */
    fun registerDevice()
    {
        lifecycleScope.launch() {

            // Migration runs only when the stored flag reads as false, meaning after it has
            // succeeded once it is skipped.
            if (sharedPreferencesUtils.getBooleanOrNull("trip_migration", false) == false) {
                async {
                    callMigrateAPI()
                }.await()
            }

            deviceRegistrationRepository.registerDevice()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    /**
     * Passing false tracks only fragments held directly by the activity's fragment manager, not
     * nested child fragments.
     */
    private fun registerForAdobeEventLifeCycleCallbacks() {
        this.supportFragmentManager.registerFragmentLifecycleCallbacks(adobePageTracker, false)

    }

    /**
     * A new correlation id is written on every successful startup load, replacing the previous
     * one.
     */
    private fun saveTransactionDetails() {
        sharedPreferencesUtils.putString(
            "CORRELATION_ID",
            UUID.randomUUID().toString()
        )
    }

    override val buttonClickActions: Map<Int, (View) -> Unit>
        get() = emptyMap()

    override fun getCommonAnalyticsData(): Map<String, String> {
        return emptyMap()
    }

    /**
     * Example: online to offline (true, false) stores true, and offline to online (false, true)
     * stores false. Two equal states in a row store true.
     */
    override fun onNetworkStateChange(isOnline: Boolean) {
        super.onNetworkStateChange(isOnline)

        val lastNetworkState = sharedPreferencesUtils.getBooleanOrNull("is_last_network_state_online", true)
        val wasOnline = lastNetworkState ?: true

        if ((wasOnline && isOnline) || (!wasOnline && !isOnline)) {
            sharedPreferencesUtils.putBoolean("is_last_network_state_online", true)
        } else {
            sharedPreferencesUtils.putBoolean("is_last_network_state_online", wasOnline)
        }
    }

}
