// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile.edge.identity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.MobileCore;

import java.security.SecureRandom;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private static final String PREFS = "adobe_edge_identity_standin";
    private static final String KEY_ECID = "ecid";
    private static String memoryEcid;

    private Identity() {}

    /**
     * Answers the Experience Cloud ID of this install: made up (38 digits) the first time and kept in
     * the app's preferences from then on (in memory only before MobileCore.setApplication).
     */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        String ecid = ecid();
        if (callback != null) callback.call(ecid);
    }

    private static synchronized String ecid() {
        Application app = MobileCore.getApplication();
        SharedPreferences prefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs != null ? prefs.getString(KEY_ECID, null) : memoryEcid;
        if (stored == null || stored.isEmpty()) {
            stored = newEcid();
            if (prefs != null) prefs.edit().putString(KEY_ECID, stored).apply();
        }
        memoryEcid = stored;
        return stored;
    }

    private static String newEcid() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(38);
        sb.append(1 + random.nextInt(9));
        while (sb.length() < 38) sb.append(random.nextInt(10));
        return sb.toString();
    }
}

final class IdentityExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.edge.identity"; }
}
