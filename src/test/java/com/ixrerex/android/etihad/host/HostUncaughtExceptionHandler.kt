package com.ixrerex.android.etihad.host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The Robolectric host's part of Android's runtime for uncaught exceptions: a device installs a default handler
 * before the app starts, which logs the crash; the JVM has none, so Crashlytics' handler, finding none to hand
 * the crash on to, ends the whole test JVM. Registered as a surefire listener in app/pom.xml.
 */
class HostUncaughtExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
    }
}
