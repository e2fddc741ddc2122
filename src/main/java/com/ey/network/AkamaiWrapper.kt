/*
 * Builds a user agent string from a shared prefix, the app's version name and the device's build
 * details; application must be assigned before buildUserAgent runs.
 */
package com.ey.network

import android.app.Application
import android.os.Build

class AkamaiWrapper {
    companion object {
        lateinit var application: Application
        var userAgentPrefix: String? = null;

        @Suppress("DEPRECATION")
        fun buildUserAgent(): String {
            val packageManager = application.packageManager
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            val version = packageInfo.versionName
            val androidVersion = Build.VERSION.RELEASE
            val device = Build.MODEL
            val buildId = Build.DISPLAY
            // For example, prefix App, version 1.2, Android 14, model Pixel 7 and build X1 give
            // App/1.2 (Android 14;Pixel 7 Build/X1).
            return "$userAgentPrefix/$version (Android $androidVersion;$device Build/$buildId)"
        }
    }
}
