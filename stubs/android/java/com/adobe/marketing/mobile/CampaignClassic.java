// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CampaignClassic {
    public static final Class<? extends Extension> EXTENSION = CampaignClassicExtension.class;

    private static final List<Map<String, String>> clicks = new ArrayList<>();
    private static final Map<String, Object> registration = new HashMap<>();

    private CampaignClassic() {}

    /** Keeps the device registration (token, user key and the extra parameters) locally. */
    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters) {
        synchronized (registration) {
            registration.clear();
            if (additionalParameters != null) registration.putAll(additionalParameters);
            registration.put("token", token);
            registration.put("userKey", userKey);
        }
        MobileCore.log("registerDevice " + token);
    }

    /** The SDK 1.x form: registers as above and answers the callback with true. */
    public static void registerDevice(String token, String userKey, Map<String, Object> additionalParameters,
                                      AdobeCallback<Boolean> callback) {
        registerDevice(token, userKey, additionalParameters);
        if (callback != null) callback.call(true);
    }

    public static Map<String, Object> getRegistration() {
        synchronized (registration) {
            return new HashMap<>(registration);
        }
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
        synchronized (clicks) {
            clicks.add(new HashMap<>(trackInfo));
        }
    }

    private static final List<Map<String, String>> receipts = new ArrayList<>();

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
        synchronized (receipts) {
            receipts.add(new HashMap<>(trackInfo));
        }
    }

    public static List<Map<String, String>> getTrackedReceipts() {
        synchronized (receipts) {
            return Collections.unmodifiableList(new ArrayList<>(receipts));
        }
    }

    public static List<Map<String, String>> getTrackedClicks() {
        synchronized (clicks) {
            return Collections.unmodifiableList(new ArrayList<>(clicks));
        }
    }
}

final class CampaignClassicExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.module.campaignclassic"; }
}
