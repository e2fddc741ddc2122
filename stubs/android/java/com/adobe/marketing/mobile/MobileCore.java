// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static final String TAG = "AdobeStandIn";
    private static Application application;
    private static String appId;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static final List<Class<? extends Extension>> registered = new ArrayList<>();
    private static String pushIdentifier;
    private static boolean lifecycleRunning;

    private MobileCore() {}

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String id) {
        appId = id;
        log("configureWithAppID " + id);
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    /** Records the extensions and answers the callback (with null, as the SDK does) once they are registered. */
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<Object> completionCallback) {
        synchronized (registered) {
            for (Class<? extends Extension> e : extensions) {
                if (e != null && !registered.contains(e)) registered.add(e);
            }
        }
        log("registerExtensions " + extensions.size());
        if (completionCallback != null) completionCallback.call(null);
    }

    public static List<Class<? extends Extension>> getRegisteredExtensions() {
        synchronized (registered) {
            return Collections.unmodifiableList(new ArrayList<>(registered));
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
        log("lifecycleStart");
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
        log("lifecyclePause");
    }

    public static boolean isLifecycleRunning() {
        return lifecycleRunning;
    }

    public static void setPushIdentifier(String identifier) {
        pushIdentifier = identifier;
    }

    public static String getPushIdentifier() {
        return pushIdentifier;
    }

    private static final List<Map<String, String>> tracked = new ArrayList<>();

    /** Records an action with its context data locally (under "action"); nothing is sent. */
    public static void trackAction(String action, Map<String, String> contextData) {
        record("action", action, contextData);
    }

    /** Records a state (screen) with its context data locally (under "state"); nothing is sent. */
    public static void trackState(String state, Map<String, String> contextData) {
        record("state", state, contextData);
    }

    public static List<Map<String, String>> getTrackedCalls() {
        synchronized (tracked) {
            return Collections.unmodifiableList(new ArrayList<>(tracked));
        }
    }

    private static void record(String kind, String name, Map<String, String> contextData) {
        Map<String, String> call = new java.util.HashMap<>();
        if (contextData != null) call.putAll(contextData);
        call.put(kind, name);
        synchronized (tracked) {
            tracked.add(call);
        }
        log("track " + kind + " " + name);
    }

    static void log(String message) {
        if (logLevel == LoggingMode.VERBOSE || logLevel == LoggingMode.DEBUG) Log.d(TAG, message);
    }
}
