package com.ixrerex.android.etihad.presentation.ui.common

import android.os.Looper
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import com.ey.base.webview.NativeBridge
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The in-app browser as the dashboard opens it: the flight-status card's page loads in it, the
 * app's bridge script joins the page once it has loaded, and the page's "back to the app" closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EyWebViewActivityTest {
    @After
    fun handOnStates() {
        // The screens' states were written outside any composition: hand the changes on before the next test composes.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFlightStatusCardOpensItsPageWhoseBridgeLeadsBackToTheApp() {
        StartHost().use { host ->
            val home = host.openHome()
            host.awaitTexts(home) { it.contains("Flight status") }

            assertTrue(host.tapAndFollow(home, "Flight status", maxScreens = host.reached.size + 1, quietMs = 5000))
            val browser = host.reached.last() as EyWebViewActivity
            val web = browser.findViewById<WebView>(R.id.web_view)
            host.awaitTexts(browser, 3000) { shadowOf(web).lastLoadedUrl != null }
            val page = shadowOf(web).lastLoadedUrl!!
            assertTrue(page, page.contains("/web/flight-status"))

            // the page has loaded: the bridge script joins it
            shadowOf(web).webViewClient.onPageFinished(web, page)
            val script = host.app.assets.open("nativeBridge.js").bufferedReader().readText()
            assertEquals(script, shadowOf(web).lastEvaluatedJavascript)

            // the page's script asks to go back to the app
            (shadowOf(web).getJavascriptInterface("NativeBridge") as NativeBridge).navigateToHome()
            assertTrue(browser.isFinishing)
        }
    }
}
