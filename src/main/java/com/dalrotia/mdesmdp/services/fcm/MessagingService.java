/*
 * Receives Firebase Cloud Messaging callbacks for the app. An incoming message that passes
 * shouldShowMessage triggers the RefreshHelper. Its notification title, image URL, body and data
 * payload are then merged into one string map, which is handed to ShowMessageAction on the main
 * thread. A new token is saved in preferences, the device is subscribed to the PUSH_RC topic, and
 * the token is registered with UserKeyStore. The user key comes from the fetched profile when a
 * profile is available, or from a random UUID otherwise.
 */
package com.dalrotia.mdesmdp.services.fcm;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import config.AppConfig;

import executors.BackgroundExecutor;

import java.util.Map;
import java.util.UUID;

import localization.LocalizedStrings;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import preferences.PreferenceStore;

import androidx.collection.ArrayMap;

import refresh.RefreshHelper;

import registration.UserKeyStore;

public final class MessagingService extends FirebaseMessagingService {

    private RefreshHelper refreshHelper;

    public MessagingService() {
        refreshHelper = new RefreshHelper(this);
    }

    /**
     * The preference defaults to true, so a device that has never stored pref_marketing_promotion
     * still receives messages unless the sender is pulsate.
     */
    @SuppressWarnings("RedundantIfStatement")
    private boolean shouldShowMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Shown only when marketing promotions are enabled and the message is not from Pulsate
        if (!PreferenceStore.INSTANCE.getPreferences().getBoolean("pref_marketing_promotion", true)
                || "pulsate".equals(data.get("sender"))) {
            return false;
        }

        return true;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        pr.AppLogger.debug("Remote message received : " + remoteMessage.getData());
        if (shouldShowMessage(remoteMessage)) {
            refreshHelper.refresh();

            ArrayMap<String, String> extras = new ArrayMap<>();
            RemoteMessage.Notification notification = remoteMessage.getNotification();

            // A missing notification or title falls back to the localized company name, so the map
            // always has a non-null title.
            String title = notification == null ? null : notification.getTitle();
            if (title == null) {
                title = LocalizedStrings.INSTANCE.getText("tx_merciapps_company");
            }
            extras.put("title", title);

            notification = remoteMessage.getNotification();
            // String.valueOf turns a null notification or image URL into the text "null", so the
            // mediaUrl key is always present.
            extras.put("mediaUrl", String.valueOf(notification == null ? null : notification.getImageUrl()));

            notification = remoteMessage.getNotification();
            if (notification != null) {
                String body = notification.getBody();
                if (body != null) {
                    extras.put("body", body);
                }
            }

            // The data payload is copied last, so a data key named title, mediaUrl or body
            // overrides the value taken from the notification.
            extras.putAll(remoteMessage.getData());

            aq.MainThreadKt.runOnUiThread(this, new ShowMessageAction(extras));
        }
    }

    @Override
    public void onNewToken(String token) {

        pr.AppLogger.debug("fcm token received");

        // The token is written with apply, which commits asynchronously and does not report
        // failure.
        SharedPreferences.Editor editor = PreferenceStore.INSTANCE.getPreferences().edit();
        editor.putString("FCM_TOKEN", token);
        editor.apply();
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");

        // With a profile, registration waits for fetchProfile to call SaveUserKeyAction, which
        // skips registration when the profile has no user key.
        if (AppConfig.isProfileAvailable()) {
            BackgroundExecutor.INSTANCE.fetchProfile(new SaveUserKeyAction(token, this));
        }
        else {
            // A fresh UUID is generated on every token change, so each new token is registered
            // under a different key.
            String uniqueId = UUID.randomUUID().toString();
            pr.AppLogger.debug("uniqueID: " + uniqueId);

            // register the token with a generated user key
            UserKeyStore.INSTANCE.registerToken(token, this, MapsKt.mapOf(TuplesKt.to("USER_KEY", uniqueId)));
        }


    }

}
