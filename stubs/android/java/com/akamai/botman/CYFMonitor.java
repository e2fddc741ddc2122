// Stand-in for the Akamai Bot Manager SDK (com.akamai.botman, not on a public registry): only the members the app
// calls. It collects no sensor data; getSensorData answers a plain marker the stand-in back end can ignore.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private static Application application;
    private static String backendUrl;

    private CYFMonitor() {}

    public static synchronized void initialize(Application app, String url) {
        application = app;
        backendUrl = url;
    }

    /** Empty until initialize has run, as the SDK answers before it has collected anything. */
    public static synchronized String getSensorData() {
        if (application == null) return "";
        return "standin;" + application.getPackageName() + ";" + System.currentTimeMillis();
    }
}
