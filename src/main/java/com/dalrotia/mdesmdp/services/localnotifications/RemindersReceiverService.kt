/*
 * Background work that posts a local check-in reminder for the booking reference and destination
 * carried in the intent extras. If the localized strings are not loaded yet, it first loads theme
 * colors and fonts. It then either restores the cached site parameters, labels, error list and
 * base params, or loads the site data fresh, and only after that builds the notification. The
 * notification is shown only when the `notifyCheckin` flag parses true, the local-notification
 * preference is on and both extras are non-empty. Tapping it opens `LaunchActivity` with the
 * `MYTRIPS` destination.
 */
package com.dalrotia.mdesmdp.services.localnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import assets.JsonActions
import com.dalrotia.mdesmdp.activities.LaunchActivity
import com.ixrerex.android.etihad.R
import config.AppConfig
import icons.IconProvider
import localization.LocalizedStrings
import logging.AppLogger
import preferences.PreferenceStore
import sitedata.SiteDataLoader
import sitedb.SiteDataDatabase
import storage.CardSaver
import theme.ThemeColors
import util.FlagUtils

class RemindersReceiverService : JobIntentService() {
    /**
     * Shows the check-in notification for the destination and booking reference in [intent]
     * when check-in notifications are enabled.
     */
    private fun showCheckinNotification(intent: Intent) {
        AppLogger.log(FlagUtils.parse(LocalizedStrings.getString("notifyCheckin")).toString())
        // This flag is read from the localized strings, which is why `onHandleWork` loads them
        // before calling this method.
        if (FlagUtils.parse(LocalizedStrings.getString("notifyCheckin"))) {
            val notificationEnabled =
                PreferenceStore.prefs().getBoolean("pref_local_notification", true)
            val destination: String? = intent.getStringExtra("intent_key_destination")
            val bookingRef: String? = intent.getStringExtra("intent_key_booking_ref")
            // A null or empty extra ends the work silently.
            if (!notificationEnabled || destination.isNullOrEmpty() || bookingRef.isNullOrEmpty()) {
                return
            }

            AppLogger.log("Notification : Alarm received for $destination and $bookingRef")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must match the one passed to the builder below.
                createDefaultNotificationChannel(applicationContext)
            }

            val launchIntent: Intent =
                Intent(applicationContext, LaunchActivity::class.java).apply {
                    // Reuses the destination extra key, but with the fixed `MYTRIPS` value instead
                    // of the city.
                    putExtra("intent_key_destination", "MYTRIPS")
                }

            val appNamme: String = applicationContext.getString(R.string.app_name)
            val destname = LocalizedStrings.getText("tx_merciapps_localnotification_checkin_open_title")
            // The destination and the app name fill the template's placeholders, in that order.
            val notificationText = FlagUtils.format(
                LocalizedStrings.getText("tx_merciapps_local_notification_checkin_open"),
                listOf(destination, appNamme)
            )

            // `FLAG_ONE_SHOT` lets the intent be sent only once. `FLAG_IMMUTABLE` is added only
            // from API 23 (M).
            val pendingIntentFlags: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
            // Using the booking reference's hash as the request code gives each booking its own
            // pending intent.
            val pendingIntent: PendingIntent? = PendingIntent.getActivity(
                applicationContext,
                bookingRef.hashCode(),
                launchIntent,
                pendingIntentFlags
            )

            var notificationBuilder = NotificationCompat.Builder(applicationContext, "channel_default_id")
            // Black is the fallback when the theme has no primary color. `Color.parseColor` throws
            // on an unparseable string.
            val notificationColor = ThemeColors.getColor("primaryColor") ?: "#000000"
            notificationBuilder = notificationBuilder
                .setContentTitle(destname)
                .setSmallIcon(IconProvider(applicationContext)
                    .getIcon(R.drawable.img_app_icon_notification))
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.img_notification_check_in))
                .setColor(Color.parseColor(notificationColor))
                .setContentText(notificationText)
                .setTicker(notificationText)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentIntent(pendingIntent)
            val notification = notificationBuilder.build()

            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A later alarm with the same booking and destination replaces the earlier
            // notification instead of adding another one.
            val notificationId: Int = bookingRef.hashCode() + destination.hashCode()

            notificationManager.notify(notificationId, notification)
        }
    }

    private fun createDefaultNotificationChannel(context: Context) {
        val notificationManagerService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val deafaultChannel = NotificationChannel(
            "channel_default_id",
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManagerService.createNotificationChannel(deafaultChannel)
    }

    private fun loadSiteDataThenProcess(intent: Intent) {
        val dataPresent: Boolean = PreferenceStore.prefs().getBoolean("DB_DATA_IS_PRESENT", false)
        // The default of -1 means no stored version, which forces a fresh load.
        val storedAppVersion: Int = PreferenceStore.prefs().getInt("storedAppVersion", -1)

        // check if the labels already exist
        if (dataPresent && FlagUtils.parseVersion(AppConfig.getAppVersion()) == storedAppVersion) {
            // `loadSiteParams` always reports true, so the notification follows once the four
            // cached loads finish.
            loadSiteParams() {
                if (it) showCheckinNotification(intent)
            }
        } else {
            // load the site data first and move on from there
            SiteDataLoader.load(applicationContext, AppConfig.getSiteCode()) {
                if (it) {
                    val appData: String? =
                        JsonActions.readAsset(applicationContext, "www/" + "custom/json/" + AppConfig.getSiteCode() + "_appdata.json")
                    // An empty JSON object is used if the parameters asset is missing.
                    val siteParams: String = JsonActions.readAsset(applicationContext, "www/custom/json/SiteParameters.json") ?: "{}"
                    if (SiteDataDatabase.isEnabled(applicationContext)) {
                        // Requires the site's `_appdata.json` asset to exist, because `appData` is
                        // force-unwrapped.
                        SiteDataDatabase.storeSiteData(appData!!, siteParams, applicationContext, AppConfig.getSiteCode())
                    } else {
                        LocalizedStrings.loadParams(appData!!, siteParams)
                    }
                    showCheckinNotification(intent)
                }
            }
        }
    }

    /**
     * Runs the four cache loads in a fixed chain (siteParams, labels, errorList, baseParams),
     * skipping any entry that comes back null. It then calls `onComplete(true)`.
     */
    private fun loadSiteParams(onComplete: (Boolean) -> Unit) {
        CardSaver.load("siteParams"){
            it?.let { dict ->
                LocalizedStrings.setParams(dict)
            }
            CardSaver.load("labels") {
                it?.let { dict ->
                    LocalizedStrings.setLabels(dict)
                }
                CardSaver.load("errorList") {
                    it?.let { dict ->
                        LocalizedStrings.setErrorList(dict)
                    }
                    CardSaver.load("baseParams") {
                        it?.let { dict ->
                            LocalizedStrings.setBaseParams(dict)
                        }
                        onComplete(true)
                    }
                }
            }
        }
    }

    private fun loadColorsAndFonts() {
        val colors = JsonActions.readAsset(applicationContext, "colors.json")
        val fonts = JsonActions.readAsset(applicationContext, "fonts.json")
        // The theme is loaded only when both assets are present.
        if (colors != null && fonts != null) {
            ThemeColors.load(colors, fonts)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // When the strings are already loaded, the notification is built directly. Otherwise it
        // waits for the asynchronous loads to call back.
        if (!LocalizedStrings.isDataLoaded()) {
            loadColorsAndFonts()
            loadSiteDataThenProcess(intent)
        } else {
            showCheckinNotification(intent)
        }
    }

    companion object
}
