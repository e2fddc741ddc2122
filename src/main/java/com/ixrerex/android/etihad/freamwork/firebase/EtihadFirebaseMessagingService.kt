/*
 * Turns incoming Firebase data messages into app notifications and keeps the device registered
 * with Adobe Campaign Classic. A message with both a title and a body is reported to Campaign
 * Classic when its tracking ids are present. It then gets a deep-link PendingIntent chosen by its
 * "category" field, is posted as a notification, is stored as a NotificationModel and is announced
 * by a local broadcast. A message lacking either a title or a body shows nothing; only category
 * ITINERARY_UPDATED with an itinerary id starts a background refresh. Collaborators are Koin
 * lazies resolved on first use.
 */
package com.ixrerex.android.etihad.freamwork.firebase

import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkBuilder
import com.adobe.marketing.mobile.CampaignClassic
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrerex.android.etihad.MainActivity
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.NotificationRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.freamwork.extensions.dateTimeToEpochMillis
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDateTime

class EtihadFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy Koin injection, so each dependency is only resolved when a message or token actually
     * reads its value.
     */
    private val tokenRepository: Lazy<TokenRepository> = inject()
    private val itineraryRepository: Lazy<ItineraryRepository> = inject()
    private val loyaltyStorage: Lazy<LoyaltyStorage> = inject()
    private val notificationRepository: Lazy<NotificationRepository> = inject()
    private val countryProvider: Lazy<CountryProvider> = inject()

    companion object {}

    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.data["title"]
        val body = message.data["body"]
        // A missing category becomes "NO_CLICK_ACTION", which matches no branch of the when below,
        // so the home deep link is kept.
        val clickAction = message.data["category"] ?: "NO_CLICK_ACTION"
        // Missing keys become empty strings so the later isNotEmpty checks can treat absent and
        // blank values alike.
        val itineraryId = message.data["itinerary"] ?: ""
        val flightId = message.data["flight"] ?: ""
        val messageId = message.data["_mId"] ?: ""
        val deliveryId = message.data["_dId"] ?: ""
        val url = message.data["url"] ?: ""
        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {

            // Receipt is tracked only when both ids are present; the same ids also go into the
            // deep-link arguments below.
            if (deliveryId.isNotEmpty() && messageId.isNotEmpty()) {
                val trackInfo = mapOf(
                    "_mId" to messageId,
                    "_dId" to deliveryId
                )
                CampaignClassic.trackNotificationReceive(trackInfo)
            }

            // Null when the local lookup finds no itinerary for this id, which makes the trip
            // branches fall back to the home link.
            val pnr = getItineraryRepository().findLocalItinerary(itineraryId)?.pnr

            // Branches add their keys to this same bundle with putAll, so every deep link carries
            // _mId and _dId plus its own keys.
            val args = bundleOf(
                "_mId" to messageId,
                "_dId" to deliveryId
            )

            // Default target, kept whenever no branch matches or a branch's required values are
            // missing.
            var deepLinkPendingIntent = NavDeepLinkBuilder(applicationContext)
                .setDestination(R.id.nav_home)
                .setGraph(R.navigation.home)
                .setArguments(args)
                .createPendingIntent()

            // Pick the screen the notification opens from its category; unknown categories open home
            when (clickAction) {
                "CHECKIN_OPEN", "BAGGAGE_BELT_ASSIGNED", "GATE_CHANGED", "FLIGHT_CANCELLED", "FLIGHT_DELAYED" -> {
                    // All three values are required; for example GATE_CHANGED with no "flight" key
                    // still opens home.
                    if (!pnr.isNullOrEmpty() && itineraryId.isNotEmpty() && flightId.isNotEmpty()) {
                        args.putAll(
                            bundleOf(
                                "pnr" to pnr,
                                "pnrId" to itineraryId,
                                "flightId" to flightId
                            )
                        )

                        deepLinkPendingIntent = NavDeepLinkBuilder(applicationContext)
                            .setDestination(R.id.nav_graph_trip_details)
                            .setGraph(R.navigation.my_trips)
                            .setComponentName(MainActivity::class.java)
                            .setArguments(args)
                            .createPendingIntent()
                    }
                }
                "TRIP_REMINDER" -> {
                    // Trip reminders need no flight id, only a known pnr and the itinerary id.
                    if (!pnr.isNullOrEmpty() && itineraryId.isNotEmpty()) {
                        args.putAll(
                            bundleOf(
                                "pnr" to pnr,
                                "pnrId" to itineraryId
                            )
                        )

                        deepLinkPendingIntent = NavDeepLinkBuilder(applicationContext)
                            .setDestination(R.id.nav_graph_trip_summery_dest)
                            .setGraph(R.navigation.my_trips)
                            .setComponentName(MainActivity::class.java)
                            .setArguments(args)
                            .createPendingIntent()
                    }
                }
                "TRACKED_FLIGHT_CANCELLED", "TRACKED_FLIGHT_DELAYED", "TRACKED_FLIGHT_DESTINATION_CHANGED", "TRACKED_FLIGHT_ARRIVED" -> {
                    // No presence check here, so an absent "flight" key passes an empty identifier
                    // to the flight status screen.
                    args.putAll(
                        bundleOf(
                            "identifier" to flightId,
                        )
                    )

                    deepLinkPendingIntent = NavDeepLinkBuilder(applicationContext)
                        .setDestination(R.id.nav_flight_status_detail)
                        .setGraph(R.navigation.status)
                        .setComponentName(MainActivity::class.java)
                        .setArguments(args)
                        .createPendingIntent()
                }
                "PLUSGRADE_OFFER_UPDATE" -> {
                    // The web view receives the message title and url; url is empty when the
                    // message has none.
                    args.putAll(
                        bundleOf(
                            "title" to title,
                            "url" to url
                        )
                    )

                    deepLinkPendingIntent = NavDeepLinkBuilder(applicationContext)
                        .setDestination(R.id.nav_graph_web_view)
                        .setGraph(R.navigation.my_trips)
                        .setComponentName(MainActivity::class.java)
                        .setArguments(args)
                        .createPendingIntent()
                }
            }

            // On Android 8 and later the notification appears only if a channel with id
            // "mainchannel" has been created.
            val builder = NotificationCompat.Builder(this, "mainchannel")
                .setSmallIcon(R.drawable.ic_tail)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(deepLinkPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)

            with(NotificationManagerCompat.from(this)) {
                // A random id means each message posts a separate notification instead of
                // replacing an earlier one with the same itinerary tag.
                val notificationId = UUID.randomUUID().toString().hashCode()
                notify(itineraryId, notificationId, builder.build())
            }

            // Stored pnr falls back to an empty string when no local itinerary matches.
            val storedPnr = getItineraryRepository().findLocalItinerary(itineraryId)?.pnr ?: ""
            // Receipt time as epoch milliseconds, derived from the device's current local
            // date-time through the extension.
            val date = LocalDateTime.now().dateTimeToEpochMillis()
            val notificationModel = NotificationModel(
                isNew = true,
                title = title,
                body = body,
                category = clickAction,
                pnr = storedPnr,
                pnrId = itineraryId,
                flightId = flightId,
                timestamp = date,
                url = url
            )
            // The model is saved before the broadcast, so any receiver of NOTIFICATION_RECEIVED
            // that reloads notifications sees the new one.
            notificationRepository.value.insertOrUpdate(notificationModel)
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("NOTIFICATION_RECEIVED"))
        } else {
            if (clickAction == "ITINERARY_UPDATED" && itineraryId.isNotEmpty()) {
                // The refresh runs on the Default dispatcher in GlobalScope, so it is not bound to
                // the service's lifetime.
                GlobalScope.launch(Dispatchers.Default) {
                    // The success callback sends ITINERARY_UPDATED_INTENT so listeners can reload;
                    // null is passed as the third argument.
                    getItineraryRepository().refreshItinerary(itineraryId, {
                        LocalBroadcastManager.getInstance(this@EtihadFirebaseMessagingService)
                            .sendBroadcast(
                                Intent("ITINERARY_UPDATED_INTENT")
                            )
                    }, null)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is saved first, so the getFirebaseToken fallback below returns this new token
        // when there is no loyalty profile.
        tokenRepository.value.setFirebaseToken(token)
        // Registers with the loyalty card number as user key when a profile exists, otherwise the
        // token itself, plus the country code; the empty callback discards the result.
        CampaignClassic.registerDevice(
            token,
            loyaltyStorage.value.getLoyaltyProfile()?.cardNumber
                ?: tokenRepository.value.getFirebaseToken(),
            mapOf(
                "country" to countryProvider.value.getCountryCode()
            )
        ) { }
    }

    private fun getItineraryRepository(): ItineraryRepository {
        return itineraryRepository.value
    }
}
