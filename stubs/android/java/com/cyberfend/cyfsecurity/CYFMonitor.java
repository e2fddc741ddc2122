// Stand-in for the older Akamai Bot Manager SDK (com.cyberfend.cyfsecurity, not on a public
// registry): only the member the app calls. It collects nothing; getSensorData answers "".
package com.cyberfend.cyfsecurity;

public final class CYFMonitor {
    private CYFMonitor() {}

    /** The sensor data collected so far; this stand-in collects none. */
    public static synchronized String getSensorData() {
        return "";
    }
}
