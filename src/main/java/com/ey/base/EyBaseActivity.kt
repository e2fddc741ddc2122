/*
 * Base activity that inflates a view binding, applies the saved language and country as the app
 * locale, wires button clicks and the toolbar's menu_item entry, and passes network and app state
 * from AppStateManager to hooks that subclasses can override. onCreate builds the binding, calls
 * initializeViews, attaches buttonClickActions and sets the locale. It then launches
 * getResourceKit followed by observeNetworkState, and registers a connectivity receiver that
 * onDestroy unregisters. Calendar export starts in addTripToCalendar, which requests permissions
 * with code 3 and retries from onRequestPermissionsResult, then asks calendarHelper for an account
 * email; onEmailSelected maps that email to a calendar id and inserts the stored trip. The menu
 * setters store state and invalidate the menu so onCreateOptionsMenu rebuilds it.
 */
package com.ey.base

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ey.common.R
import androidx.viewbinding.ViewBinding
import com.adobe.marketing.mobile.CampaignClassic
import com.ey.adobe.AnalyticsDataProvider
import com.ey.common.DeepLinkUtils
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.isOnline
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.trips.response.Trip
import com.ey.network.AppStateManager
import com.ey.resources.ResourceKit
import com.ey.resources.routemap.AirportRouteMapProvider
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * bindingInflater builds VB in onCreate. Subclasses supply it along with initializeViews, and can
 * override the open hooks for network, logout, toolbar and resource kit behaviour.
 */
abstract class EyBaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) :
    AppCompatActivity(), AnalyticsDataProvider, CalendarHelper.CalendarEmailSelectionCallback {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the binding only between onCreate and onDestroy; the binding getter throws outside
     * that window.
     */
    private var _binding: VB? = null

    @Inject
    lateinit var resourceKit: ResourceKit

    @Inject
    lateinit var airportRouteMapProvider: AirportRouteMapProvider

    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    /**
     * A single instance, so the object registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Menu item state read by onCreateOptionsMenu. Each setter below changes one of these fields
     * and invalidates the menu, so the item is rebuilt with the new value.
     */
    private var isMenuItemVisible: Boolean = false
    private var isItemEnabled: Boolean = false
    private var menuItemText: String? = null
    private var menuItemClickListener: ((MenuItem) -> Boolean)? = null

    val binding
        get() = _binding
            ?: throw IllegalStateException("Not be accessed before onCreate or after onDestroy")

    @Inject
    lateinit var calendarHelper: CalendarHelper

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; it is handed to calendarHelper for account selection.
     */
    private val accountChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * Maps view ids to click handlers. onCreate looks up each id after initializeViews and
     * silently skips any id that has no matching view.
     */
    open val buttonClickActions: Map<Int, (View) -> Unit>
        get() = emptyMap() // Default implementation returns an empty map

    open val isWebViewActivity: Boolean
        get() = false

    /**
     * Keeps the trip across the permission dialog and account selection, so
     * onRequestPermissionsResult and onEmailSelected can still reach it.
     */
    private var addedTrip: Trip? = null

    /**
     * Stores the trip first, so even a null trip replaces the previous one. If either calendar
     * permission is missing, it requests both with request code 3 and stops, and
     * onRequestPermissionsResult calls back in. When both permissions are granted and a trip is
     * present, calendarHelper receives this activity as its CalendarEmailSelectionCallback.
     */
    suspend fun addTripToCalendar(trip: Trip?) {
        this.addedTrip = trip
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        // Check missing permissions
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        if (missingPermissions.isNotEmpty()) {
            // Request calendar permissions
            ActivityCompat.requestPermissions(this, permissions, 3)
        } else {
            if (trip != null) {
                calendarHelper.getPrimaryEmailAddress(this, accountChooserLauncher, this)
            }
        }
    }

    /**
     * Uses the typed getSerializableExtra on API 33 and later, and the deprecated untyped call on
     * older versions. An absent, empty or non-Map value is only logged; a non-empty map is passed
     * to CampaignClassic click tracking. Every exception is logged and swallowed, so callers never
     * see a failure.
     */
    fun handleNotificationIntent(intent: Intent) {
        try {
            val notificationData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("notification_data", HashMap::class.java) as? Map<String, String>
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("notification_data") as? Map<String, String>
                }
            if (notificationData.isNullOrEmpty()) {
                Timber.tag("NotificationHandle")
                    .i("Notification data 'notification_data' is null, empty, or not a Map<String, String>.")
            }
            else {
                //Trigger default tracking event to Adobe
                CampaignClassic.trackNotificationClick(notificationData)
            }
        } catch (e: ClassCastException) {
            Timber.tag("NotificationHandle").e(e, "Failed to cast notification data to Map<String, String>")
        } catch (e: Exception) {
            Timber.tag("NotificationHandle").e(e, "Error handling notification intent: ${e.message}")
        }
    }

    /**
     * book_flight, profile and add_trip map to their actions, and any other string maps to UNKNOWN
     * but keeps source SHORTCUT. For example, "promo" still launches targetActivity with action
     * UNKNOWN, finishes this activity and returns true. A missing extra gives source UNKNOWN, so
     * the method returns false and does nothing.
     */
    fun handleShortcutIntent(targetActivity: Class<*>): Boolean {
        val action = intent?.getStringExtra("shortcut_action")
        val payload = if (action != null) {
            DeepLinkUtils.DeepLinkPayload(
                action =
                when (action) {
                    "book_flight" -> DeepLinkUtils.Action.BOOK_FLIGHT
                    "profile" -> DeepLinkUtils.Action.PROFILE
                    "add_trip" -> DeepLinkUtils.Action.ADD_TRIP
                    else -> DeepLinkUtils.Action.UNKNOWN
                },
                source = DeepLinkUtils.Source.SHORTCUT,
            )
        } else {
            DeepLinkUtils.DeepLinkPayload(action = DeepLinkUtils.Action.UNKNOWN, source = DeepLinkUtils.Source.UNKNOWN)
        }

        return when (payload.source) {
            DeepLinkUtils.Source.SHORTCUT -> {
                val json = Gson().toJson(payload)

                val deepLinkIntent = Intent(this, targetActivity)
                deepLinkIntent.putExtra("deep_link_payload", json)
                startActivity(deepLinkIntent)
                finish()
                true
            }
            else -> {
                // Handle other cases or do nothing
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initializeViews, because both read it.
        _binding = this.bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        initializeViews()

        // Set click listeners for the provided button click actions
        buttonClickActions.forEach { (buttonId, action) ->
            findViewById<View>(buttonId)?.let { view ->
                val clickListener = ClickActionListener(action, 0)
                // Each matched view gets its own ClickActionListener wrapping the mapped action.
                view.setOnClickListener(clickListener)
            }
        }

        // The language is normalised by getLocaleLanguage. An unset country becomes an empty
        // string, which gives a language-only Locale.
        val fetchedLocale = StringExtensions.getLocaleLanguage(sharedPreferencesUtils.getLanguage(), false)
        val country = sharedPreferencesUtils.getCountry().orEmpty()

        val newLocale = Locale(fetchedLocale, country)

        // Sets the process-wide default, so later Locale.getDefault calls also return the chosen
        // locale.
        Locale.setDefault(newLocale)

        val config = resources.configuration
        config.setLocale(newLocale)
        // Layout direction follows the locale, so a right-to-left language mirrors the layout.
        config.setLayoutDirection(newLocale)
        // Both branches apply the configuration to this activity's own resources through
        // updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(config)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        // getResourceKit runs first, and observeNetworkState runs only after it returns. If either
        // throws, the exception is logged at debug level and the observers after that point are
        // not attached.
        lifecycleScope.launch {
            try {
                getResourceKit(resourceKit)
                observeNetworkState()
            } catch (e: Exception) {
                Timber.d(e.message)
            }
        }
        // Register the broadcast receiver to listen for connectivity changes
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Observers are bound to this activity's lifecycle, so they stop on destroy.
     * AppStateManager.active feeds both onNetworkStateChange and onLogout, and connectionState,
     * which ConnectivityReceiver posts, goes through handleNetworkStatus.
     */
    internal fun observeNetworkState() {
        val appStateManager = AppStateManager
        appStateManager.appStatus.observe(this, Observer { status ->
            // The interceptors also post a plain false here when offline; only statuses are handled.
            if (status is EyBaseViewModel.Status) handleAppStatus(status)
        })
        appStateManager.active.observe(this, Observer {
            onNetworkStateChange(it)
        })
        appStateManager.connectionState.observe(this, Observer {
            handleNetworkStatus(it)
        })
        appStateManager.active.observe(this, Observer {
            onLogout(it)
        })
        appStateManager.refreshState.observe(this, Observer {
            // Reload the route map data once the download has finished
            lifecycleScope.launch {
                Timber.d("Route map download task completed")
                // The cache is evicted before setAirportRoutesMap, so entries cached before the
                // download are not kept through the rebuild.
                airportRouteMapProvider.cache.evictAll()
                resourceKit.airportRouteMapProvider.setAirportRoutesMap()
                Timber.d("Route map download task completed and data reset")
            }
        })
    }

    open fun sessionExpired() {
    }

    /**
     * Clearing the binding makes any later access throw rather than hold the destroyed view tree.
     * Unregistering balances the registerReceiver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Unregister the broadcast receiver
        unregisterReceiver(connectivityReceiver)
    }

    open fun setLightStatusBarIconsColor() {
        // The condition is strictly greater than R, so API 30 takes the legacy branch. That
        // branch clears only the light status bar flag on the decor view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let {
                // Passing value 0 with mask APPEARANCE_LIGHT_STATUS_BARS clears only that bit, so
                // the status bar icons are drawn light.
                it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Paints the status bar from the pinned color resource and turns off the light-status-bar
     * appearance. Unlike setLightStatusBarIconsColor, API 30 itself takes the
     * WindowInsetsControllerCompat branch here.
     */
    fun setStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.pinned_7f0600ae)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    // Subclasses return their own toolbar
    open val parentToolbar: Toolbar?
        get() = null

    /**
     * Called once from onCreate's coroutine, before the network observers are attached.
     */
    open suspend fun getResourceKit(resourceKit: ResourceKit) {
        // Empty by default; subclasses override it to work with the resource kit.
    }

    /**
     * Called from onCreate after setContentView, so the binding and its views are already
     * available.
     */
    abstract fun initializeViews()

    fun setMenuItemVisibility(isVisible: Boolean) {
        isMenuItemVisible = isVisible
        invalidateOptionsMenu() // Re-inflate the menu
    }

    fun setMenuItemText(text: String) {
        menuItemText = text
        invalidateOptionsMenu() // Re-inflate the menu
    }

    fun setMenuItemEnableDisable(isEnabled: Boolean) {
        isItemEnabled = isEnabled
        invalidateOptionsMenu() // Re-inflate the menu
    }

    fun setMenuItemClickListener(listener: (MenuItem) -> Boolean) {
        menuItemClickListener = listener
        invalidateOptionsMenu() // Re-inflate the menu
    }

    /**
     * Runs again after each invalidateOptionsMenu call. If menu is null, nothing is configured,
     * but the method still returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.eytoolbar_menu, menu)

        val menuItem = menu?.findItem(R.id.menu_item)
        menuItem?.apply {
            // Set the initial text
            menuItemText?.let { title ->
                setTitle(title)
            }
            // Create a custom view for the TextView
            val customView = LayoutInflater.from(this@EyBaseActivity).inflate(R.layout.menu_item_layout, null)
            // The !! requires menu_item_layout to contain menu_item_title; otherwise building the
            // menu throws here.
            val textView = customView.findViewById<TextView>(R.id.menu_item_title)!!
            // Inside apply, title is the MenuItem's title, which menuItemText has already replaced
            // if it was set.
            textView.text = title
            actionView = customView
            // The color and the enabled state of the text both follow isItemEnabled, and the click
            // listener below checks the same flag. A disabled item therefore never reaches
            // menuItemClickListener.
            if (isItemEnabled) {
                textView.setTextColor(ContextCompat.getColor(this@EyBaseActivity, com.ey.common.R.color.eyhyper_link_color))
                textView.isEnabled = true
            } else {
                textView.setTextColor(ContextCompat.getColor(this@EyBaseActivity, com.ey.common.R.color.gray_light_400))
                textView.isEnabled = false
            }
            // Set the click listener for the custom view
            customView.setOnClickListener { view ->
                if (!isItemEnabled) return@setOnClickListener
                if (menuItemClickListener?.invoke(this) == true) {
                    return@setOnClickListener
                }
            }
            // Visibility is applied last, after the action view is attached.
            isVisible = isMenuItemVisible
        }

        return true
    }

    /**
     * Selections of menu_item are consumed here and do nothing, because taps on its custom view go
     * to that view's own listener. Other ids fall back to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item -> {
                true
            }

            else -> super.onOptionsItemSelected(item)
        }


    }

    /**
     * A result of -1 or a missing stored trip does nothing. Otherwise the insertion runs in a
     * coroutine on the activity's lifecycle scope.
     */
    override fun onEmailSelected(email: String) {
        val calendarId = getGoogleAccountCalendarId(email)
        if(calendarId != -1){
            addedTrip?.let {
                lifecycleScope.launch {
                    handleCalendarInsertion(it, calendarId)
                }
            }
        }
    }

    /**
     * Repeats the -1 guard, then passes resourceKit through to calendarHelper together with the
     * trip and calendar id.
     */
    private suspend fun handleCalendarInsertion(trip: Trip, calendarId: Int) {
        if (calendarId != -1) {
            calendarHelper.insertOrUpdateTripInCalendar(
                trip,
                calendarId,
                this@EyBaseActivity,
                resourceKit
            )
        }
    }

    /**
     * Queries calendars whose ACCOUNT_NAME equals the email and reads only the first row. It
     * returns that row's _ID, which is column 0 of the projection, after confirming that column 1
     * matches. A null cursor, no rows or a mismatch gives -1, and use closes the cursor even on
     * the early return.
     */
    private fun getGoogleAccountCalendarId(googleAccount: String): Int {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME
        )
        val uri = CalendarContract.Calendars.CONTENT_URI
        contentResolver.query(uri, projection, "${CalendarContract.Calendars.ACCOUNT_NAME}=?", arrayOf(googleAccount), null)?.use { cursor ->
            if (cursor.moveToFirst() && cursor.getString(1) == googleAccount) {
                return cursor.getInt(0)
            }
        }
        return -1
    }

    private fun handleAppStatus(appStatus: EyBaseViewModel.Status) {
        if (appStatus == EyBaseViewModel.Status.SUCCESS) {

        }
    }

    /**
     * A null value is ignored entirely.
     */
    private fun handleNetworkStatus(isAvailable: Boolean?) {
        isAvailable?.let {
            // The screen is told of each change first (the home shell's online/offline snackbar);
            // only a loss also shows the error message.
            onNetworkStateChange(it)
            if (!isAvailable) {
                showNetworkErrorMessage()
            }
        }
    }

    internal fun showNetworkErrorMessage() {
        // No message is shown at present
        lifecycleScope.launch {
        }
    }

    /**
     * Receives every value of AppStateManager.active, both true and false.
     */
    open fun onLogout(isLogout: Boolean) {
    }

    /**
     * Called from both the active observer and handleNetworkStatus, so an override can receive
     * state from two sources.
     */
    open fun onNetworkStateChange(isOnline: Boolean) {
    }

    /**
     * Only request code 3 is handled. An empty result, as when the request is interrupted, or any
     * denial shows a toast and stops. A full grant calls addTripToCalendar again with the stored
     * trip, which now passes the permission check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3 && (grantResults.isEmpty() || !grantResults.all { it == PackageManager.PERMISSION_GRANTED })) {
            Toast.makeText(
                this,
                "Calendar permissions not granted",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (requestCode == 3) {
            lifecycleScope.launch { addTripToCalendar(addedTrip) }
        }
    }

    /**
     * A static nested class with no reference to the activity. On each CONNECTIVITY_ACTION
     * broadcast, it reads isOnline and posts the result to connectionState.
     */
    class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Update the connection state based on the current status
            AppStateManager.appStatus.let {
                val isConnected = context.isOnline()
                // postValue delivers the value to observers on the main thread, so observers do
                // not run inside onReceive.
                AppStateManager.connectionState.postValue(isConnected)
            }
        }
    }
}
