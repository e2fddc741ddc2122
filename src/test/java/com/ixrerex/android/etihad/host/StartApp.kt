package com.ixrerex.android.etihad.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test of a job (surefire runs it only when it is named with -Dtest):
 * the Robolectric host starts the stand-in back end and the app from its launcher as a device does, prints what
 * each screen it reaches shows and saves its screenshot under app/target/screens/. A fresh install reaches
 * Welcome; the host then taps Welcome's continue button (its label, `-Dstart.tap`) as a user would, and follows
 * the app on to Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StartHost().use { host ->
            val first = host.run(host.launcherIntent()).last()
            val tap = System.getProperty("start.tap", "Continue")
            if (!host.tapAndFollow(first, tap)) println("== ${first.javaClass.simpleName} shows no \"$tap\"")
        }
    }
}
