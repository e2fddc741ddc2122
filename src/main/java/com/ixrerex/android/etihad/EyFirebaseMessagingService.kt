/*
 * Firebase calls both callbacks on a worker thread, and each one blocks that thread with
 * runBlocking on the IO dispatcher until its repository call ends, so the work is finished before
 * the callback returns. A new token goes to shared preferences first, then to Adobe together with
 * the stored ffp_number (which may be null), then to device registration. For a message, one
 * timestamp string links three things: the inbox entry's fallback key, its stored time, and the
 * system notification id.
 */
package com.ixrerex.android.etihad

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ey.adobe.AdobeSDKManager
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.cache.roomdb.repository.NotificationsCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.google.firebase.messaging.RemoteMessage
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Push messages: a new token is stored and registered with the back end (device registration)
 * and with Adobe Campaign; a message is stored in the notifications inbox and shown as a system
 * notification that opens the app (MainActivity) with the message's tracking data.
 */
@AndroidEntryPoint
class EyFirebaseMessagingService : Hilt_EyFirebaseMessagingService() {

    /**
     * All three fields are set by Hilt before either callback runs; reading one before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    @Inject
    lateinit var deviceRegistrationRepository: DeviceRegistrationRepository

    @Inject
    lateinit var notificationsCacheRepository: NotificationsCacheRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before any network call, so it is kept even when registration fails.
        sharedPreferencesUtils.putString("EY_FCM_TOKEN", token)
        AdobeSDKManager.registerPushIdentifier(token, sharedPreferencesUtils.getString("ffp_number", null))
        // The exception is caught inside the blocking block, so a failed registration is only
        // logged and never escapes onNewToken.
        runBlocking(Dispatchers.IO) {
            try {
                deviceRegistrationRepository.registerPushToken(token)
            } catch (e: Exception) {
                Timber.d("Push token not registered: ${e.message}")
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Data keys win over the notification payload: a data title "Gate change" with a
        // notification title "Update" gives "Gate change".
        val title = data["title"] ?: message.notification?.title
        val body = data["body"] ?: message.notification?.body
        // A message without text is a silent data message: nothing is stored or shown.
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) return

        // Taken once so that the inbox entry and the posted notification share the same value.
        val timeStamp = System.currentTimeMillis().toString()
        val entity = toNotificationEntity(data, title, body, timeStamp)
        runBlocking(Dispatchers.IO) {
            try {
                // An empty collect drains the returned flow, so the save runs to completion inside
                // runBlocking.
                notificationsCacheRepository.saveNotification(entity).collect { }
            } catch (e: Exception) {
                Timber.d("Notification not stored: ${e.message}")
            }
        }
        // Shown after the save attempt, whether it succeeded or failed.
        showNotification(data, title, body, timeStamp)
    }

    private fun showNotification(data: Map<String, String>, title: String?, body: String?, timeStamp: String) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8.0; creating one again with the same id on each
        // message adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // NEW_TASK is needed to start an activity from a service context; the data map is copied
        // into a HashMap so it can travel as a Serializable extra.
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notification_data", HashMap(data))
        // The inbox cancels a notification by its timestamp truncated to an Int, so it is posted
        // under the same id.
        val notificationId = timeStamp.toLong().toInt()
        // The notification id doubles as the request code, so each notification keeps its own
        // pending intent and extras. With a shared code, FLAG_UPDATE_CURRENT would overwrite the
        // extras of earlier notifications.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // BigTextStyle lets a long body expand past one line, and auto-cancel removes the
        // notification once it is tapped.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
    }

    companion object {
        /**
         * This id is used both to create the channel and to build each notification. On a device
         * that already has the app, a changed id creates a new channel and leaves the old one in
         * place.
         */
        const val CHANNEL_ID = "mainchannel"

        /** The inbox entry of a push message; its key is the delivery id, or else the timestamp. */
        fun toNotificationEntity(
            data: Map<String, String>,
            title: String?,
            body: String?,
            timeStamp: String,
        ): NotificationEntity = NotificationEntity(
            key = data["_dId"]?.takeIf { it.isNotEmpty() } ?: timeStamp,
            deliveryId = data["_dId"],
            title = title,
            body = body,
            timeStamp = timeStamp,
            ctaType = data["ctaType"],
            ctaAction = data["ctaAction"] ?: data["url"],
            mediaAttachmentUrl = data["media-attachment-url"],
            cta1Type = data["cta1Type"],
            cta1Label = data["cta1Label"],
            cta1Action = data["cta1Action"],
            cta2Type = data["cta2Type"],
            cta2Label = data["cta2Label"],
            cta2Action = data["cta2Action"],
            isRead = false,
            badge = data["badge"]?.toIntOrNull(),
            sound = data["sound"],
            category = data["category"],
            languageCode = data["languageCode"],
            notificationIdentifier = data["_mId"],
            bigText = data["bigText"],
            smallIcon = data["smallIcon"],
            largeIcon = data["largeIcon"],
            pageTitle = data["pageTitle"],
            id = data["_mId"],
            recLoc = data["recLoc"] ?: data["pnr"],
            carrierCode = data["carrierCode"],
            flightNo = data["flightNo"],
            imageUrl = data["imageUrl"],
            mediaUrl = data["mediaUrl"],
            ctaLabelText = data["ctaLabel"],
            notificationTag = data["notificationTag"],
            isSelected = null,
        )
    }
}
