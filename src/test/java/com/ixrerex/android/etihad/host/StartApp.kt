package com.ixrerex.android.etihad.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test of a job (surefire runs it only when it is named with -Dtest):
 * the Robolectric host starts the stand-in back end and the app from its launcher as a device does, prints what
 * each screen it reaches shows and saves its screenshot under app/target/screens/. A fresh install reaches
 * Welcome; the host then taps, as a user would, Welcome's continue button and the notification prompt's
 * "Not now" and the sign-in landing's "Continue as guest" (the labels in `-Dstart.tap`, comma-separated), and
 * follows the app on to Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StartHost().use { host ->
            host.run(host.launcherIntent())
            for (tap in System.getProperty("start.tap", "Continue,Not now,Continue as guest").split(',')) {
                val screen = host.reached.last()
                if (!host.tapAndFollow(screen, tap)) println("== ${screen.javaClass.simpleName} shows no \"$tap\"")
            }
        }
    }
}
